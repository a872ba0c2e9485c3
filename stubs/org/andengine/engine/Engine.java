// Stand-in for AndEngine (GLES2): engine; the host drives frames and touches. No GL, no drawing, no sound device.
package org.andengine.engine;

import java.util.ArrayDeque;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera mCamera;
	private Scene mScene;
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList(8);
	private final ArrayDeque<Runnable> mUpdateThreadQueue = new ArrayDeque<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() { return mCamera; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public Scene getScene() { return mScene; }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	/**
	 * The controller is ignored here, whereas AndEngine routes the surface's touches through it;
	 * touches only arrive by onTouchEvent.
	 */
	public void setTouchController(MultiTouchController pTouchController) {}
	public void runOnUpdateThread(Runnable pRunnable) { mUpdateThreadQueue.add(pRunnable); }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	/** One frame. Runnables queued during this frame run in the next one. */
	public void onUpdate(long pNanosecondsElapsed) throws InterruptedException {
		float s = pNanosecondsElapsed * 1e-9f;
		for (int n = mUpdateThreadQueue.size(); n > 0; n--) mUpdateThreadQueue.poll().run();
		mUpdateHandlers.onUpdate(s);
		if (mScene != null) mScene.onUpdate(s);
		mCamera.onUpdate(s);
	}

	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		Camera c = mCamera;
		if (c.getHUD() != null && c.getHUD().onSceneTouchEvent(pTouchEvent)) return true;
		// Coordinates are only shifted by the camera's corner, not scaled from surface pixels to
		// camera units as AndEngine does.
		return mScene != null && mScene.onSceneTouchEvent(TouchEvent.obtain(pTouchEvent.getX() + c.getXMin(), pTouchEvent.getY() + c.getYMin(), pTouchEvent.getAction()));
	}
}
