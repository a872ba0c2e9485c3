/*
 * Drives the menu, sound toggle, level select, back key and activity lifecycle through GameHost,
 * checking the scene shown and whether the stubbed music plays. launch creates the host without
 * loading it, so a test can still see the loading scene.
 */
package com.example.mario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import common.Constants;

import manager.DataManager;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private GameHost host;

	@Before
	public void launch() {
		Constants.isSoundOn = true;
		// Both are static and may be left changed by an earlier test.
		Constants.levelId = 1;
		host = new GameHost();
	}

	@Test
	public void launchShowsLoadingThenMenuWithMusic() {
		assertEquals(Constants.LOADING_SCENE, host.sceneId());
		host.load();
		assertEquals(Constants.MENU_SCENE, host.sceneId());
		assertTrue(host.audio().bgMusic.isPlaying());
	}

	@Test
	public void soundToggleSwitchesIconAndMusicAndIsKeptForTheNextLaunch() {
		host.load();
		host.tap(host.scene(), "SOUND");
		// The icon is a private field of the menu scene, read by reflection; tile 1 goes with the
		// music stopped and tile 0 with it playing.
		AnimatedSprite icon = GameHost.field(host.scene(), "soundSprite");
		assertEquals(1, icon.getCurrentTileIndex());
		assertFalse(host.audio().bgMusic.isPlaying());

		// A second activity in the same test starts muted, so the choice carries over to the next
		// launch.
		GameHost next = new GameHost().load();
		icon = GameHost.field(next.scene(), "soundSprite");
		assertEquals(1, icon.getCurrentTileIndex());
		assertFalse(next.audio().bgMusic.isPlaying());
		next.tap(next.scene(), "SOUND");
		assertEquals(0, icon.getCurrentTileIndex());
		assertTrue(next.audio().bgMusic.isPlaying());
		assertTrue(new GameHost().load().audio().bgMusic.isPlaying());
	}

	@Test
	public void playShowsFifteenLevelsWithCompletedOnesBroken() {
		host.load();
		DataManager dataManager = GameHost.field(host.mario, "dataManager");
		dataManager.setLevelComplete(3);
		host.tap(host.scene(), "PLAY");
		assertEquals(Constants.LEVEL_SELECT_SCENE, host.sceneId());
		int eggs = 0;
		for (ITouchArea area : host.scene().getTouchAreas()) {
			// Level eggs are the touch areas tagged with an Integer, their level number.
			eggs += ((Sprite) area).getUserData() instanceof Integer ? 1 : 0;
		}
		assertEquals(15, eggs);
		// The broken egg is lower than the full one.
		assertEquals(96, GameHost.child(host.scene(), 3).getHeight(), 0);
		assertEquals(130, GameHost.child(host.scene(), 4).getHeight(), 0);
	}

	@Test
	public void levelSelectGoesHomeOrOpensTheChosenLevel() {
		host.load();
		host.tap(host.scene(), "PLAY");
		host.tap(host.scene(), "HOME");
		assertEquals(Constants.MENU_SCENE, host.sceneId());
		host.tap(host.scene(), "PLAY");
		// child compares by toString, so "7" finds the egg tagged with the Integer 7.
		host.tap(host.scene(), "7");
		assertEquals(Constants.GAME_SCENE, host.sceneId());
		assertEquals(7, Constants.levelId);
	}

	@Test
	public void backKeyGoesOneScreenBack() {
		host.load();
		host.mario.setScene(Constants.GAME_OVER_SCENE);
		back();
		assertEquals(Constants.MENU_SCENE, host.sceneId());
		host.mario.setScene(Constants.GAME_SCENE);
		back();
		assertEquals(Constants.LEVEL_SELECT_SCENE, host.sceneId());
		back();
		assertEquals(Constants.MENU_SCENE, host.sceneId());
		assertFalse(host.mario.isFinishing());
		back();
		assertTrue(host.mario.isFinishing());
	}

	@Test
	public void pausingTheActivityPausesMusicAndResumingPlaysItOnlyIfItWasPlaying() {
		host.load();
		host.controller.pause();
		assertFalse(host.audio().bgMusic.isPlaying());
		host.controller.resume();
		assertTrue(host.audio().bgMusic.isPlaying());
		// With the music paused by hand, the activity's pause and resume must not start it again.
		host.audio().bgMusic.pause();
		host.controller.pause();
		host.controller.resume();
		assertFalse(host.audio().bgMusic.isPlaying());
	}

	@Test
	public void pausingBeforeTheGameIsCreatedLetsItStartWithMusicOnceShown() {
		// The activity is paused after its first resume and before it is made visible.
		GameHost starting = new GameHost(Robolectric.buildActivity(Mario.class).create().start().postCreate(null).resume().pause());
		starting.controller.resume().visible();
		starting.load();
		assertEquals(Constants.MENU_SCENE, starting.sceneId());
		assertTrue(starting.audio().bgMusic.isPlaying());
	}

	private void back() {
		// The key must be reported as handled; the next frame then runs work queued with
		// runOnUpdateThread, which this engine runs only inside onUpdate.
		assertTrue(host.mario.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		host.frames(1);
	}
}
