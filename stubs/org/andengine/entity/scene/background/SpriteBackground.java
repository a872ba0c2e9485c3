// Stand-in for AndEngine (GLES2): background showing a sprite. No GL, no drawing, no sound device.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) { mSprite = pSprite; }
	public void onUpdate(float pSeconds) { mSprite.onUpdate(pSeconds); }
}
