/*
 * Plays the game under Robolectric through GameHost, tapping HUD and scene buttons and stepping
 * frames, then checks what the player sees and what DataManager stores. Each test starts from a
 * new activity at the menu and opens a level by setting Constants.levelId and switching to the
 * game scene. The egg is moved either with the walk and jump buttons or by placing its Box2D body,
 * whose positions are in metres of 32 pixels, so pixel values are divided or multiplied by 32.
 */
package com.example.mario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;

import common.Constants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import manager.DataManager;

import object.Cactus;
import object.Coin;
import object.Flag;
import object.MileStone;
import object.Stone;
import object.Stump;
import object.Switch;
import object.Water;
import object.Wheel;
import object.Wood1;
import object.Wood2;
import object.WoodCross;
import object.WoodLong;
import object.WoodLongRotate;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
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
		// Constants fields are static and keep whatever the previous test left, so the sound,
		// checkpoint, feather and surface state are set back before a new activity is launched and
		// loaded to the menu.
		Constants.isSoundOn = true;
		Constants.flagAchievedX = 0;
		Constants.flagAchievedY = 0;
		Constants.featherCounter = 0;
		Constants.isInContactOfSurface = false;
		host = new GameHost().load();
	}

	private void open(int level) {
		// The game scene takes its level from this static field, as "Level :2" in the first test
		// shows, so it has to be set before setScene.
		Constants.levelId = level;
		host.mario.setScene(Constants.GAME_SCENE);
		// 60 frames of GameHost's 16.67 ms are one second, long enough for the egg to fall onto
		// the terrain and come to rest.
		host.frames(60);
		game = (GameScene) host.scene();
	}

	private Body egg() {
		return game.getEgg().getEggBody();
	}

	/** Puts the egg's centre at a point of the level, in pixels. */
	private void put(float x, float y) {
		// put(600, 400) places the body at (18.75, 12.5) metres with angle 0; setTransform keeps
		// the body's velocity, which is why the terrain test sets a speed before calling put.
		egg().setTransform(x / 32, y / 32, 0);
		egg().setAwake(true);
		host.frames(3);
	}

	private float eggX() {
		return egg().getPosition().x * 32;
	}

	private <T> T first(Class<T> type) {
		// Only direct children of the scene are searched, in the order they were attached; a level
		// with none of that type throws IndexOutOfBoundsException.
		return GameHost.children(game, type).get(0);
	}

	/** What a player meets on the way: each is touched, and a switch gives way. */
	private static final List<Class<?>> MET = Arrays.<Class<?>> asList(Stone.class, Wood1.class, Wood2.class,
			WoodLong.class, WoodLongRotate.class, Wheel.class, WoodCross.class, Water.class, Stump.class, Switch.class);

	/**
	 * A player's run: holds > and taps JUMP once 50 px before each cactus and wherever the egg
	 * stops. Returns the tags of what the egg touched.
	 */
	private Set<String> play(boolean jumping) {
		// Tags are stored upper case so that they compare with MET's simple class names, which the
		// caller upper-cases the same way.
		Set<String> met = new HashSet<String>();
		host.press(game.getHud(), "FORWARDWALK", TouchEvent.ACTION_DOWN);
		float last = 0, before = 0;
		// The run ends once the scene is no longer the game scene, normally at game over, or after
		// 4999 frames, about 83 seconds.
		for (int frame = 1; frame < 5000 && host.sceneId() == Constants.GAME_SCENE; frame++) {
			float x = eggX();
			for (Contact contact : game.getPhysicsWorld().getContactList()) {
				Object a = contact.getFixtureA().getBody().getUserData(), b = contact.getFixtureB().getBody().getUserData();
				if (contact.isTouching() && (Constants.EGG.equals(a) || Constants.EGG.equals(b))) {
					met.add((Constants.EGG.equals(a) ? b : a).toString().toUpperCase(Locale.ROOT));
				}
			}
			// Every 15th frame the x is compared with the x saved 15 frames before; less than 40
			// px of progress means the egg is stuck, so it jumps. With 790 saved, x 812 gives 22
			// px and a jump, x 840 gives 50 px and none.
			boolean jump = frame % 15 == 0 && x - last < 40;
			last = frame % 15 == 0 ? x : last;
			for (Sprite thing : GameHost.children(game, Sprite.class)) {
				if (thing instanceof Switch && !thing.isVisible()) {
					met.add("SWITCH");
				}
				// before holds the previous frame's x, so this fires only on the frame the egg
				// crosses 50 px short of a cactus's left edge: a cactus at 900 with before 848 and
				// x 853 jumps.
				jump |= thing instanceof Cactus && before < thing.getX() - 50 && x >= thing.getX() - 50;
			}
			before = x;
			if (jumping && jump) {
				// tap itself runs two frames, one for the press and one for the release, on top of
				// the frame below.
				host.tap(game.getHud(), "JUMP");
			}
			host.frames(1);
		}
		return met;
	}

	@Test
	public void openingALevelShowsItsHudAndTheEggRestsOnTheTerrain() {
		open(2);
		assertEquals("Level :2", GameHost.children(game.getHud(), Text.class).get(0).getText().toString());
		assertEquals("6", game.getFeatherCounterText().getText().toString());
		// 440 is the floor's top, as the stump check also uses, and the egg is 80 px tall (its
		// centre rests 40 px above a wood's top), so the resting sprite's top is at 360.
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
		// y grows downwards, so a rising egg has negative y velocity; during the tap's two frames
		// gravity alone makes it larger, which shows the mid-air tap added no lift.
		assertTrue(egg().getLinearVelocity().y > rising);
		host.frames(90);
		assertEquals(360, game.getEgg().getY(), 1);

		put(first(Water.class).getX() + 128, 400);
		assertTrue(Constants.isInContactOfWater);
		host.tap(game.getHud(), "JUMP");
		host.frames(8);
		assertEquals(360, game.getEgg().getY(), 1);
	}

	@Test
	public void aJumpWhileWalkingIntoASideLiftsTheEggOntoAWoodThatCarriesIt() {
		open(2);
		Wood1 wood = first(Wood1.class);
		put(wood.getX() - 100, 400);
		host.press(game.getHud(), "FORWARDWALK", TouchEvent.ACTION_DOWN);
		host.frames(45);
		// The centre stops one half-width, 40 px, short of the wood's left edge: the egg is
		// pressed against its side.
		assertEquals(wood.getX() - 40, eggX(), 2);
		host.tap(game.getHud(), "JUMP");
		float top = 400;
		for (int i = 0; i < 40; i++) {
			host.frames(1);
			top = Math.min(top, egg().getPosition().y * 32);
		}
		assertTrue(top < 400 - 100);
		host.press(game.getHud(), "FORWARDWALK", TouchEvent.ACTION_UP);
		host.frames(20);
		// Standing on the wood, the egg goes where it goes, and jumps from it.
		float x = eggX(), woodX = wood.getX();
		host.frames(30);
		assertEquals(wood.getY() - 40, egg().getPosition().y * 32, 1);
		assertEquals(wood.getX() - woodX, eggX() - x, 1);
		host.tap(game.getHud(), "JUMP");
		host.frames(8);
		assertTrue(egg().getPosition().y * 32 < wood.getY() - 40 - 60);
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
		// 7 feathers complete level 3 here and 6 fail in the next test, so between them the two
		// tests fix level 3's need at 7.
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
	public void aPlayerMeetsEveryObjectOfEachLevelOnTheWayAndCompletesIt() {
		DataManager dataManager = GameHost.field(host.mario, "dataManager");
		for (int level = 2; level <= 15; level++) {
			Constants.featherCounter = 0;
			Constants.flagAchievedX = 0;
			Constants.flagAchievedY = 0;
			open(level);
			Set<String> expected = new HashSet<String>();
			// Only direct Sprite children whose exact class is in MET count, because contains
			// compares getClass() and a subclass would not match.
			for (Sprite thing : GameHost.children(game, Sprite.class)) {
				if (MET.contains(thing.getClass())) {
					expected.add(thing.getClass().getSimpleName().toUpperCase(Locale.ROOT));
				}
			}
			Set<String> met = play(true);
			assertTrue("level " + level + " met " + met, met.containsAll(expected));
			assertEquals(Constants.GAME_OVER_SCENE, host.sceneId());
			assertTrue(dataManager.getLevelComplete(level));
			// Level 15 is the last, so only its game-over scene lacks NEXT.
			assertEquals(level < 15, GameHost.child(host.scene(), "NEXT") != null);
		}
	}

	@Test
	public void withoutJumpingACactusEndsTheLevelIncomplete() {
		DataManager dataManager = GameHost.field(host.mario, "dataManager");
		for (int level : new int[] { 4, 7, 10, 13, 15 }) {
			open(level);
			play(false);
			assertEquals(Constants.GAME_OVER_SCENE, host.sceneId());
			assertFalse(Constants.isLevelCompleteWithRequiredFeatherCollected);
			assertNotNull(GameHost.child(host.scene(), "RELOAD"));
			assertNull(GameHost.child(host.scene(), "NEXT"));
			assertFalse(dataManager.getLevelComplete(level));
		}
	}

	@Test
	public void retryAndReloadStartTheEggAtTheReachedFlag() {
		open(4);
		Flag flag = first(Flag.class);
		put(flag.getX() - 8, 400);
		assertEquals(flag.getX(), Constants.flagAchievedX, 0);

		host.tap(game.getHud(), "RETRY");
		// The scene is read again after RETRY and RELOAD, so egg() and first() act on the scene
		// now shown.
		game = (GameScene) host.scene();
		host.frames(60);
		assertEquals(flag.getX(), eggX(), 2);

		Cactus cactus = first(Cactus.class);
		// Dropped 50 px above the cactus's top edge, the egg lands on it, and within 30 frames the
		// game-over scene with RELOAD is up.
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
		// The finger was never lifted, so after PLAY the egg walks on without a new press.
		assertTrue(eggX() > paused + 80);

		host.tap(game.getHud(), "PAUSE");
		host.tap(game.getChildScene(), "HOME");
		assertEquals(Constants.LEVEL_SELECT_SCENE, host.sceneId());
	}

	@Test
	public void levelObjectsMoveTiltFloatGiveWayAndTurn() {
		open(12);
		Wood1 wood = first(Wood1.class);
		float nearest = wood.getX(), farthest = nearest;
		for (int i = 0; i < 300; i++) {
			host.frames(1);
			nearest = Math.min(nearest, wood.getX());
			farthest = Math.max(farthest, wood.getX());
		}
		// Back and forth over the level file's distance.
		assertEquals(200, farthest - nearest, 3);

		WoodLongRotate plank = first(WoodLongRotate.class);
		put(plank.getX() + 230, plank.getY() - 50);
		host.frames(30);
		// With the egg 230 px from the plank's left edge its weight tilts the plank, by more than
		// 5 but less than 32 degrees.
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
		log.setTransform((first(Water.class).getX() + 128) / 32, 400 / 32f, 0);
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
		// The flag is set first so that the assertion shows the contact cleared it.
		Constants.isInContactOfSurface = true;
		egg().setLinearVelocity(6, 0);
		// The centre is 42 px left of the platform at its mid-height; with a 40 px half-width and
		// 6 m/s, about 3.2 px a frame, the egg meets the side within the first frame.
		put(platform.getX() - 42, platform.getY() + 32);
		assertFalse(Constants.isInContactOfSurface);
		assertTrue(egg().getLinearVelocity().x < 0);
	}

	@Test
	public void aStumpIsTaggedInWaterOnlyWhileItTouchesIt() {
		open(2);
		Body log = GameHost.field(first(Stump.class), "body");
		log.setTransform((first(Water.class).getX() + 128) / 32, 400 / 32f, 0);
		log.setAwake(true);
		host.frames(2);
		assertEquals(Constants.STUMPINWATER, log.getUserData());
		log.setTransform(600 / 32f, 200 / 32f, 0);
		host.frames(2);
		assertEquals(Constants.STUMP, log.getUserData());
	}
}
