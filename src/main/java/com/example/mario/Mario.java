/*
 * Runs the game as an AndEngine activity: the engine lifecycle builds a landscape camera and
 * options, a 60-fps engine, the loading texture and shared managers, and then a loading scene.
 * After that, setScene swaps in a freshly built scene for a numeric id from Constants and passes
 * each one the same texture, data and audio managers. onKeyDown maps the back key from each scene
 * to the one before it by reading the current scene's id back from that scene's user data. onPause
 * and onResume share the isBgMusicPlaying flag, so music resumes only if onPause paused it.
 */
package com.example.mario;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import scene.GameOverScene;
import scene.GameScene;
import scene.LevelSelectScene;
import scene.LoadingScene;
import scene.MenuScene;

public class Mario extends SimpleBaseGameActivity {

	/**
	 * Kept so setScene can hand it to GameScene, and so back-key handling can recentre it and
	 * clear its HUD.
	 */
	private SmoothCamera mCamera;
	private TextureManager textureManager;
	private Scene mScene;
	private AudioManager audioManager;
	private DataManager dataManager;

	private boolean isExitAdOn = false;
	private String exitAdSectionId = "";

	private boolean isBgMusicPlaying = false;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Velocities of 1000 on both axes and a zoom change of 1.0 limit how fast the camera
		// glides toward a new centre. The bounds allow x from 0 to 100000 and y from -100000 up to
		// 600, so the camera can scroll right and upward but never left of 0 or below the screen
		// height.
		mCamera = new SmoothCamera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, 1000, 1000, 1.0f);
		mCamera.setBounds(0, -1E5f, 100000, Constants.CAMERA_HEIGHT);
		mCamera.setBoundsEnabled(true);
		final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		EngineOptions options = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						display.getWidth(), display.getHeight()), mCamera);
		options.getAudioOptions().setNeedsMusic(true);
		options.getAudioOptions().setNeedsSound(true);
		options.getTouchOptions().setNeedsMultiTouch(false);
		return options;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps updates at 60 per second, and installs a multi-touch controller only when the
		// device supports it.
		LimitedFPSEngine engine = new LimitedFPSEngine(pEngineOptions, 60);
		if (MultiTouch.isSupported(this)) {
			engine.setTouchController(new MultiTouchController());
		}
		return engine;
	}

	@Override
	protected void onCreateResources() {
		// Only the loading-screen texture is loaded here; the managers are created once and shared
		// by every scene that setScene builds.
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();
		audioManager = new AudioManager(this);
		dataManager = new DataManager(this);
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}

	/**
	 * Each call constructs a new scene object; an id outside the four cases leaves mScene
	 * unchanged and sets the current scene again.
	 */
	public void setScene(int sceneId) {
		switch (sceneId) {
		case Constants.MENU_SCENE:
			mScene = new MenuScene(textureManager, this, dataManager,
					audioManager);
			break;

		case Constants.LEVEL_SELECT_SCENE:
			mScene = new LevelSelectScene(textureManager, this, dataManager,
					audioManager);
			break;

		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this, dataManager,
					audioManager, mCamera);
			break;

		case Constants.GAME_OVER_SCENE:
			mScene = new GameOverScene(textureManager, this, dataManager,
					audioManager);
			mCamera.setHUD(null);
			break;
		}
		getEngine().setScene(mScene);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Requires the current scene's user data to print as an integer scene id; for example
			// "3" selects the GAME_SCENE branch, which returns to level select.
			int sceneId = Integer.parseInt(mScene.getUserData().toString());
			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
			}
			switch (sceneId) {
			case Constants.MENU_SCENE:
				finish();
				break;

			case Constants.LEVEL_SELECT_SCENE:
				// Recentres to (512, 300) and updates with 1000 seconds elapsed, so the smooth
				// camera reaches that centre at once instead of gliding.
				mCamera.setCenter(Constants.CAMERA_WIDTH / 2,
						Constants.CAMERA_HEIGHT / 2);
				mCamera.onUpdate(1000);
				mCamera.setHUD(null);
				setScene(Constants.MENU_SCENE);
				break;

			case Constants.GAME_SCENE:
				if (audioManager != null) {
					if (Constants.isSoundOn) {
						if (audioManager.bgMusic.isPlaying()) {
							audioManager.bgMusic.pause();
						}
					}
				}
				setScene(Constants.LEVEL_SELECT_SCENE);
				mCamera.setCenter(Constants.CAMERA_WIDTH / 2,
						Constants.CAMERA_HEIGHT / 2);
				mCamera.onUpdate(1000);
				mCamera.setHUD(null);
				break;

			case Constants.GAME_OVER_SCENE:
				setScene(Constants.MENU_SCENE);
				mCamera.setCenter(Constants.CAMERA_WIDTH / 2,
						Constants.CAMERA_HEIGHT / 2);
				mCamera.onUpdate(1000);
				mCamera.setHUD(null);
				break;

			default:
				break;
			}
			// The back key is consumed in every scene, including ids that match no case.
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPause() {
		// Remembers whether music was playing so onResume restarts it only in that case.
		// audioManager is still null on a pause that comes before onCreateResources.
		isBgMusicPlaying = false;
		if (Constants.isSoundOn && audioManager != null && audioManager.bgMusic.isPlaying()) {
			audioManager.bgMusic.pause();
			isBgMusicPlaying = true;
		}
		System.gc();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (audioManager != null) {
			if (Constants.isSoundOn && isBgMusicPlaying) {
				audioManager.bgMusic.resume();
			}
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ending the process means the static fields in Constants start from their initial values
		// on the next launch.
		System.exit(0);
	}
}
