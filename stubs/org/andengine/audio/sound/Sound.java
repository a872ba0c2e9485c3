// Stand-in for AndEngine (GLES2): sound effect that plays nothing. No GL, no drawing, no sound device.
package org.andengine.audio.sound;

public class Sound {
	Sound() {}
	public void play() {}
}
