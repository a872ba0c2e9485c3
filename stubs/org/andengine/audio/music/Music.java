// Stand-in for AndEngine (GLES2): music that only tracks its state. No GL, no drawing, no sound device.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	Music() {}
	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public void seekTo(int pMilliseconds) {}
	public void setLooping(boolean pLooping) {}
	public boolean isPlaying() { return mPlaying; }
}
