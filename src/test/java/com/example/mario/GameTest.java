package com.example.mario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import common.Constants;

import manager.DataManager;

import object.Cactus;
import object.Coin;
import object.Flag;
import object.MileStone;
import object.Stump;
import object.Switch;
import object.Wheel;
import object.Wood1;
import object.WoodCross;
import object.WoodLongRotate;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scene.GameScene;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private GameHost host;
	private GameScene game;

	@Before
	public void launch() {
		Constants.isSoundOn = true;
		Constants.flagAchievedX = 0;
		Constants.flagAchievedY = 0;
		Constants.featherCounter = 0;
		Constants.isInContactOfSurface = false;
		host = new GameHost().load();
	}

	private void open(int level) {
		Constants.levelId = level;
		host.mario.setScene(Constants.GAME_SCENE);
		host.frames(60);
		game = (GameScene) host.scene();
	}

	private Body egg() {
		return game.getEgg().getEggBody();
	}

	/** Puts the egg's centre at a point of the level, in pixels. */
	private void put(float x, float y) {
		egg().setTransform(x / 32, y / 32, 0);
		egg().setAwake(true);
		host.frames(3);
	}

	private float eggX() {
		return egg().getPosition().x * 32;
	}

	private <T> T first(Class<T> type) {
		return GameHost.children(game, type).get(0);
	}

	@Test
	public void openingALevelShowsItsHudAndTheEggRestsOnTheTerrain() {
		open(2);
		assertEquals("Level :2", GameHost.children(game.getHud(), Text.class).get(0).getText().toString());
		assertEquals("6", game.getFeatherCounterText().getText().toString());
		assertEquals(440 - 80, game.getEgg().getY(), 1);
		assertEquals(0, egg().getLinearVelocity().y, 0.01);
		assertTrue(Constants.isInContactOfSurface);
	}

	@Test
	public void walkButtonsMoveTheEggUntilTheFingerLifts() {
		open(1);
		float start = eggX();
		host.press(game.getHud(), "FORWARDWALK", TouchEvent.ACTION_DOWN);
		host.frames(30);
		assertTrue(eggX() > start + 80);
		host.press(game.getHud(), "FORWARDWALK", TouchEvent.ACTION_UP);
		float stopped = eggX();
		host.frames(10);
		assertEquals(stopped, eggX(), 1);

		host.press(game.getHud(), "BACKWARDWALK", TouchEvent.ACTION_DOWN);
		host.frames(30);
		assertTrue(eggX() < stopped - 80);
		// The finger slides off the button before it lifts.
		host.touch(500, 300, TouchEvent.ACTION_UP);
		stopped = eggX();
		host.frames(10);
		assertEquals(stopped, eggX(), 1);
	}

	@Test
	public void jumpLiftsTheEggOnlyFromASurfaceAndNotInWater() {
		open(2);
		host.tap(game.getHud(), "JUMP");
		host.frames(8);
		assertTrue(game.getEgg().getY() < 360 - 60);
		float rising = egg().getLinearVelocity().y;
		host.tap(game.getHud(), "JUMP");
		assertTrue(egg().getLinearVelocity().y > rising);
		host.frames(90);
		assertEquals(360, game.getEgg().getY(), 1);

		put(270, 400);
		assertTrue(Constants.isInContactOfWater);
		host.tap(game.getHud(), "JUMP");
		host.frames(8);
		assertEquals(360, game.getEgg().getY(), 1);
	}

	@Test
	public void aFeatherIsCountedOnceAndDisappears() {
		open(1);
		Coin feather = first(Coin.class);
		int feathers = GameHost.children(game, Coin.class).size();
		put(feather.getX() + 16, 400);
		host.frames(10);
		assertEquals(1, Constants.featherCounter);
		assertEquals("4", game.getFeatherCounterText().getText().toString());
		assertEquals(feathers - 1, GameHost.children(game, Coin.class).size());
		assertNull(feather.getParent());
	}

	@Test
	public void theMilestoneWithEnoughFeathersCompletesTheLevelAndNextOpensTheNextOne() {
		open(3);
		Constants.featherCounter = 7;
		put(first(MileStone.class).getX() + 32, 400);
		assertEquals(Constants.GAME_OVER_SCENE, host.sceneId());
		DataManager dataManager = GameHost.field(host.mario, "dataManager");
		assertTrue(dataManager.getLevelComplete(3));

		host.tap(host.scene(), "NEXT");
		assertEquals(Constants.GAME_SCENE, host.sceneId());
		assertEquals(4, Constants.levelId);
		assertEquals(0, Constants.featherCounter);
		// The checkpoint is back at the egg's start in the new level.
		assertEquals(600, Constants.flagAchievedX, 0);
	}

	@Test
	public void theMilestoneWithTooFewFeathersOffersOnlyHomeAndReload() {
		open(3);
		Constants.featherCounter = 6;
		put(first(MileStone.class).getX() + 32, 400);
		assertEquals(Constants.GAME_OVER_SCENE, host.sceneId());
		assertNotNull(GameHost.child(host.scene(), "HOME"));
		assertNotNull(GameHost.child(host.scene(), "RELOAD"));
		assertNull(GameHost.child(host.scene(), "NEXT"));
		DataManager dataManager = GameHost.field(host.mario, "dataManager");
		assertFalse(dataManager.getLevelComplete(3));
	}

	@Test
	public void aCactusEndsTheLevelIncomplete() {
		open(4);
		Cactus cactus = first(Cactus.class);
		put(cactus.getX() + 48, cactus.getY() - 50);
		host.frames(30);
		assertEquals(Constants.GAME_OVER_SCENE, host.sceneId());
		assertFalse(Constants.isLevelCompleteWithRequiredFeatherCollected);
		assertNull(GameHost.child(host.scene(), "NEXT"));
	}

	@Test
	public void retryAndReloadStartTheEggAtTheReachedFlag() {
		open(4);
		Flag flag = first(Flag.class);
		put(flag.getX() - 8, 400);
		assertEquals(flag.getX(), Constants.flagAchievedX, 0);

		host.tap(game.getHud(), "RETRY");
		game = (GameScene) host.scene();
		host.frames(60);
		assertEquals(flag.getX(), eggX(), 2);

		Cactus cactus = first(Cactus.class);
		put(cactus.getX() + 48, cactus.getY() - 50);
		host.frames(30);
		host.tap(host.scene(), "RELOAD");
		game = (GameScene) host.scene();
		host.frames(60);
		assertEquals(Constants.GAME_SCENE, host.sceneId());
		assertEquals(flag.getX(), eggX(), 2);
	}

	@Test
	public void pauseStopsTheGameUntilResumeAndHomeGoesToLevelSelect() {
		open(1);
		host.press(game.getHud(), "FORWARDWALK", TouchEvent.ACTION_DOWN);
		host.tap(game.getHud(), "PAUSE");
		float paused = eggX();
		host.frames(30);
		assertEquals(paused, eggX(), 0);

		host.tap(game.getChildScene(), "PLAY");
		host.frames(30);
		assertTrue(eggX() > paused + 80);

		host.tap(game.getHud(), "PAUSE");
		host.tap(game.getChildScene(), "HOME");
		assertEquals(Constants.LEVEL_SELECT_SCENE, host.sceneId());
	}

	@Test
	public void levelObjectsMoveTiltFloatGiveWayAndTurn() {
		open(12);
		Wood1 wood = first(Wood1.class);
		float nearest = wood.getY(), farthest = nearest;
		for (int i = 0; i < 300; i++) {
			host.frames(1);
			nearest = Math.min(nearest, wood.getY());
			farthest = Math.max(farthest, wood.getY());
		}
		// Back and forth over the level file's distance.
		assertEquals(200, farthest - nearest, 3);

		WoodLongRotate plank = first(WoodLongRotate.class);
		put(plank.getX() + 230, plank.getY() - 50);
		host.frames(30);
		assertTrue(plank.getRotation() > 5 && plank.getRotation() < 32);

		open(13);
		Wheel wheel = first(Wheel.class);
		float turned = wheel.getRotation();
		Switch board = first(Switch.class);
		put(board.getX() + 32, board.getY() - 60);
		host.frames(20);
		assertFalse(board.isVisible());
		assertTrue(wheel.getRotation() != turned);

		open(5);
		WoodCross cross = first(WoodCross.class);
		turned = cross.getRotation();
		Stump stump = first(Stump.class);
		Body log = GameHost.field(stump, "body");
		log.setTransform(168 / 32f, 400 / 32f, 0);
		log.setAwake(true);
		host.frames(60);
		// Afloat at the water's surface, well above the floor that it would lie on.
		assertTrue(stump.getY() + stump.getHeight() < 440 - 20);
		assertTrue(cross.getRotation() != turned);
	}

	@Test
	public void terrainTouchedAwayFromTheEggsCentrePushesItOffAndIsNoStanding() {
		open(3);
		Entity platform = null;
		for (Entity child : GameHost.children(game, object.Terrain.class)) {
			platform = child.getHeight() == 64 ? child : platform;
		}
		Constants.isInContactOfSurface = true;
		egg().setLinearVelocity(6, 0);
		put(platform.getX() - 42, platform.getY() + 32);
		assertFalse(Constants.isInContactOfSurface);
		assertTrue(egg().getLinearVelocity().x < 0);
	}

	@Test
	public void aStumpIsTaggedInWaterOnlyWhileItTouchesIt() {
		open(2);
		Body log = GameHost.field(first(Stump.class), "body");
		log.setTransform(168 / 32f, 400 / 32f, 0);
		log.setAwake(true);
		host.frames(2);
		assertEquals(Constants.STUMPINWATER, log.getUserData());
		log.setTransform(1000 / 32f, 200 / 32f, 0);
		host.frames(2);
		assertEquals(Constants.STUMP, log.getUserData());
	}
}
