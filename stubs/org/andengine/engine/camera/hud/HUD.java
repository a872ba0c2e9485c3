// Stand-in for AndEngine (GLES2): heads-up display. No GL, no drawing, no sound device.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() { setBackgroundEnabled(false); }
}
