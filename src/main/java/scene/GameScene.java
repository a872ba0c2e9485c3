/*
 * Builds and runs one playable level: the constructor sets camera bounds and music, then creates
 * the parallax background, the physics world, the level objects read from an XML file, and the HUD
 * buttons, in that order. Level objects get the shared physics world, body manager, texture
 * manager and this scene, so the physics world must exist before the level is loaded. Touches on
 * HUD sprites drive the egg (walk, stop, jump), open a pause child scene, or clear the scene and
 * rebuild it for a retry. Much of the state is static in Constants: the level id, coins collected
 * and required, the last checkpoint position and the surface and water contact flags.
 */
package scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import common.Constants;

import java.util.ArrayList;

import manager.AudioManager;
import manager.BodyManager;
import manager.DataManager;
import manager.LevelManager;
import manager.TextureManager;

import object.Cactus;
import object.Coin;
import object.Egg;
import object.Fill;
import object.Flag;
import object.Gufa;
import object.MileStone;
import object.Stone;
import object.Stump;
import object.Switch;
import object.Terrain;
import object.Water;
import object.Wheel;
import object.Wood1;
import object.Wood2;
import object.WoodCross;
import object.WoodLong;
import object.WoodLongRotate;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.touch.TouchEvent;

import parsing.Child;

import physics.MaxStepPhysicsWorld;
import physics.PhysicsListener;

public class GameScene extends Scene implements IOnAreaTouchListener, IOnSceneTouchListener {

	private MaxStepPhysicsWorld physicsWorld;
	private PhysicsListener physicsListener;
	private Egg egg;
	private BodyManager bodyManager;
	/**
	 * Each tag string is set as user data on one HUD sprite and matched case-insensitively in
	 * onAreaTouched to pick the action.
	 */
	private String JUMP = "JUMP";
	private String FORWARDWALK = "FORWARDWALK";
	private String BACKWARDWALK = "BACKWARDWALK";
	private HUD hud;
	private Sprite touchSprite;
	private Sprite jump;
	private String RETRY = "RETRY";
	private String PAUSE = "PAUSE";
	/**
	 * The walk flags record which walk button is held, so a release on either button or elsewhere
	 * on the scene knows which walk to stop.
	 */
	private boolean isForwardButtonPressed = false;
	private boolean isBackwardButtonPressed = false;
	/**
	 * Indexed by Constants.levelId: level 3 needs 7 coins and level 15 needs 9. Index 0 holds 0,
	 * and an id above 15 would throw ArrayIndexOutOfBoundsException.
	 */
	private int requiredFeathers[] = { 0, 5, 6, 7, 5, 8, 9, 5, 10, 4, 6, 11, 10, 6, 8, 9 };
	private Text featherCounterText;
	
	private AutoParallaxBackground autoParallaxBackground;
	
	/**
	 * Pixel width per level id, used for the camera's right bound and the x of the right boundary
	 * body; level 13 gives 10571.
	 */
	private int levelWidth[] = {0,6757,5806,6310,5544,6670,8587,5736,6139,6218,4100,8639,5199,10571,8748,6222};

	private Mario mario;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	/**
	 * Starts empty and is replaced by the parsed level list in loadLevelData.
	 */
	private ArrayList<Child> objectList;
	private LevelManager levelManager;

	public GameScene(final TextureManager textureManager, Mario mario, DataManager dataManager, AudioManager audioManager,
			final SmoothCamera mCamera) {

		this.setUserData(Constants.GAME_SCENE);

		this.mario = mario;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;
		this.objectList = new ArrayList<Child>();

		this.levelManager = new LevelManager(mario);
		// Static flag reset so a value left from an earlier scene does not keep the jump button
		// blocked, since a jump needs this to be false.
		Constants.isInContactOfWater = false;

		mario.getEngine().getCamera().setCenter(400, 300);
		System.out.println("feather counter : " + Constants.featherCounter);
		
		// Horizontal bounds run from 0 to the level width. The vertical range reaches -100000, so
		// the camera is never held back on that side.
		mCamera.setBounds(0, -100000, levelWidth[Constants.levelId], Constants.CAMERA_HEIGHT);

		if (audioManager != null) {
			if (Constants.isSoundOn) {
				audioManager.bgMusic.seekTo(0);
				audioManager.bgMusic.play();
				audioManager.bgMusic.setLooping(true);
			}
		}

		// Must be set before addButtons, which reads it to show how many coins are still needed.
		Constants.requiredFeather = requiredFeathers[Constants.levelId];

		// The physics world and body manager are created in addPhysicsWorld, and every create
		// method passes them on, so this call must come before loadLevelData.
		addParallaxBackGround();
		addPhysicsWorld();
		loadLevelData();
		addButtons();

		sortChildren();
		this.setOnAreaTouchListener(this);
		// With binding on, a sprite that got ACTION_DOWN keeps getting the later events of that
		// touch, including ACTION_UP, even if the finger slides off it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Catches a finger lifted away from the walk buttons, so walking still stops.
		this.setOnSceneTouchListener(this);

	}

	private void addParallaxBackGround() {
		//3 layers
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0,
				textureManager.gameBgRegion.deepCopy(), mario.getVertexBufferObjectManager())));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10, new Sprite(0, 0,
				textureManager.backTreeITextureRegion.deepCopy(), mario.getVertexBufferObjectManager())));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-15, new Sprite(0, 0,
				textureManager.frontTreeITextureRegion.deepCopy(), mario.getVertexBufferObjectManager())));
		autoParallaxBackground.setParallaxChangePerSecond(0);
		this.setBackground(autoParallaxBackground);
	}

	public AutoParallaxBackground getAutoParallaxBackground() {
		return autoParallaxBackground;
	}

	private void loadLevelData() {
		// The path is built from the level id, so level 4 reads "xml/level4.xml".
		this.objectList = levelManager.loadLevel("xml/level" + Constants.levelId + ".xml");
		System.out.println("current level id :" + Constants.levelId);
		for (int i = 0; i < objectList.size(); i++) {
			String type = objectList.get(i).getType();
			float x = objectList.get(i).getX();
			float y = objectList.get(i).getY();
			String direction = objectList.get(i).getDirection();
			float distance =objectList.get(i).getDistance();
			float speed = objectList.get(i).getSpeed();

			// Type names match case-insensitively. Only Wood1, Wood2 and WoodLong use distance,
			// direction and speed. An object made before the Egg entry gets the egg field as it is
			// at that moment.
			if (type.equalsIgnoreCase("Egg")) {
				createEgg(x, y);
			} else if (type.equalsIgnoreCase("Wheel")) {
				createWheel(x, y);
			} else if (type.equalsIgnoreCase("WATER")) {
				createWater(x, y);
			} else if (type.equalsIgnoreCase("MileStone")) {
				createMileStone(x, y);
			} else if (type.equalsIgnoreCase("Flag")) {
				createFlag(x, y);
			} else if (type.equalsIgnoreCase("FEATHER")) {
				createFeather(x, y);
			} else if (type.equalsIgnoreCase("Stone")) {
				createStone(x, y);
			} else if (type.equalsIgnoreCase("Stump")) {
				createStump(x, y);
			} else if (type.equalsIgnoreCase("WoodCross")) {
				createWoodCross(x, y);
			} else if (type.equalsIgnoreCase("Wood1")) {
				createWood1(x, y, distance, direction, speed);
			} else if (type.equalsIgnoreCase("Wood2")) {
				createWood2(x, y, distance, direction, speed);
			} else if (type.equalsIgnoreCase("WoodLong")) {
				createWoodLong(x, y,distance, direction, speed);
			} else if (type.equalsIgnoreCase("WoodLongRotate")) {
				createWoodLongRotate(x, y);
			}  else if (type.equalsIgnoreCase("FILL")) {
				createFill(x, y);
			} else if (type.equalsIgnoreCase("GUFA")) {
				createGufa(x, y);
			} else if (type.equalsIgnoreCase("Switch")) {
				createSwitch(x, y);
			}else if(type.equalsIgnoreCase("Cactus")){ 
				createCactus(x,y);
			} else {
				// Any unmatched type is treated as terrain.
				createTerrain(x, y, type);
			}

		}
		
		// Walls are added after all objects, then children are sorted again because loading
		// attached new entities.
		addSideBoundaries();
		
		sortChildren();

	}

	
	/**
	 * Adds two 1-pixel-wide static walls, one at x 0 and one at the level width, both tagged with
	 * the same user data string. createBoxBody takes centre coordinates, so the left wall at y
	 * -600 with height 2400 spans -1800 to 600. The right wall spans 0 to 1200, or 0 to 2400 on
	 * level 15. The fixture has density 1, elasticity 0 and friction 1.
	 */
	private void addSideBoundaries() {
		//last level
		if(Constants.levelId == 15){
			
			//left
			final Body boundaryBody = PhysicsFactory.createBoxBody(physicsWorld, 0,-600, 1, 2400, BodyDef.BodyType.StaticBody,
					PhysicsFactory.createFixtureDef(1, 0, 1));
			boundaryBody.setUserData("hello");
			
			//right
			final Body boundaryBody2 = PhysicsFactory.createBoxBody(physicsWorld, levelWidth[Constants.levelId], 1200, 1, 2400, BodyDef.BodyType.StaticBody,
					PhysicsFactory.createFixtureDef(1, 0, 1));
			boundaryBody2.setUserData("hello");
			
		}else{
		
		//left
		final Body boundaryBody = PhysicsFactory.createBoxBody(physicsWorld, 0,-600, 1, 2400, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(1, 0, 1));
		boundaryBody.setUserData("hello");
		
		//right
		final Body boundaryBody2 = PhysicsFactory.createBoxBody(physicsWorld, levelWidth[Constants.levelId], 600, 1, 1200, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(1, 0, 1));
		boundaryBody2.setUserData("hello");
		}
	}

	private void createCactus(float x, float y) {
		// The cactus is placed 5 pixels off the file's y. It also gets the current egg, which
		// stays null if no Egg entry came earlier in the list.
		Cactus cactus = new Cactus(x, y+5, textureManager.cactusITextureRegion, mario.getVertexBufferObjectManager(), physicsWorld, mario, egg, bodyManager);
		this.attachChild(cactus);
		
	}

	private void createSwitch(float x, float y) {
		// The switch gets this scene and the texture manager so it can act on the scene after
		// creation.
		Switch switch1 = new Switch(x, y, textureManager.break1ITextureRegion, mario.getVertexBufferObjectManager(),physicsWorld, mario,this, textureManager);
		this.attachChild(switch1);
		
	}

	private void createGufa(float x, float y) {
		Gufa gufa = new Gufa(x, y, textureManager.gufaITextureRegion, mario.getVertexBufferObjectManager());
		this.attachChild(gufa);
		
	}

	private void createFill(float x, float y) {
		Fill fill = new Fill(x, y, textureManager.fillITextureRegion, mario.getVertexBufferObjectManager());
		this.attachChild(fill);
		
	}

	private void createWoodLongRotate(float x, float y) {
		
		// Takes the bolt region as well as the plank region.
		WoodLongRotate woodLongRotate = new WoodLongRotate(x,y,textureManager.woodLongITextureRegion,mario.getVertexBufferObjectManager(),physicsWorld, mario, this, textureManager.boltITextureRegion);
		this.attachChild(woodLongRotate);
	
	}

	private void createWoodLong(float x, float y,float distance, String direction, float speed) {
		
		// distance, direction and speed come straight from the level entry.
		WoodLong woodLong = new WoodLong(x,y,textureManager.woodLongITextureRegion,mario.getVertexBufferObjectManager(),physicsWorld, mario, this,egg, textureManager,distance, direction, speed);
		this.attachChild(woodLong);
	}
	
	private void createWood2(float x, float y,float distance, String direction, float speed) {

		Wood2 wood2 = new Wood2(x, y, textureManager.wood2ITextureRegion, mario.getVertexBufferObjectManager(),
				physicsWorld, mario, this, egg, textureManager,distance, direction, speed);
		this.attachChild(wood2);

	}

	private void createWood1(float x, float y,float distance, String direction, float speed) {

		Wood1 wood1 = new Wood1(x, y, textureManager.wood1ITextureRegion, mario.getVertexBufferObjectManager(),
				physicsWorld, mario, this, egg, textureManager,distance, direction, speed);
		this.attachChild(wood1);

	}

	private void createWoodCross(float x, float y) {
		WoodCross woodCross = new WoodCross(x, y, textureManager.woodCrossITextureRegion, mario
				.getVertexBufferObjectManager(), physicsWorld, mario,this,0);
		this.attachChild(woodCross);
	}

	private void createStump(float x, float y) {
		Stump stump = new Stump(x, y, textureManager.stumpITextureRegion, 
				mario.getVertexBufferObjectManager(), physicsWorld, mario);
		this.attachChild(stump);

	}

	private void createStone(float x, float y) {
		Stone stone = new Stone(x, y, textureManager.stoneITextureRegion, mario.getVertexBufferObjectManager(), physicsWorld,
				mario);
		this.attachChild(stone);

	}

	private void createFeather(float x, float y) {
		// FEATHER entries are built as Coin objects.
		Coin feather = new Coin(x, y, textureManager.coinTextureRegion, mario.getVertexBufferObjectManager(),
				physicsWorld, mario, this, egg);
		this.attachChild(feather);
	}

	private void createFlag(float x, float y) {
		
		Flag flag = new Flag(x, y, textureManager.flagITiledTextureRegion, mario.getVertexBufferObjectManager(),
				physicsWorld, mario, this, egg, textureManager);
		this.attachChild(flag);
	}

	private void createMileStone(float x, float y) {
		// The milestone is drawn 10 pixels off the file's y.
		MileStone mileStone = new MileStone(x, y+10, textureManager.mileStoneITextureRegion, mario.getVertexBufferObjectManager(), physicsWorld,
				mario);
		this.attachChild(mileStone);

	}

	private void createWheel(float x, float y) {
		Wheel wheel = new Wheel(x, y, textureManager.wheelITextureRegion, mario.getVertexBufferObjectManager(),
				physicsWorld, mario, this, egg);
		this.attachChild(wheel);
	}

	private void createWater(float x, float y) {
		Water water = new Water(x, y, textureManager.waterITextureRegion, mario.getVertexBufferObjectManager(),
				physicsWorld, mario, this, egg);
		this.attachChild(water);

	}

	/**
	 * Stores the egg in the field the touch handlers and getEgg use. If a level has more than one
	 * Egg entry, the last one wins.
	 */
	private void createEgg(float x, float y) {
		egg = new Egg(x, y, textureManager.eggTiledTextureRegion, mario.getVertexBufferObjectManager(), physicsWorld,
				bodyManager, mario, this);
		this.attachChild(egg);
		
		
		// A checkpoint of (0,0) counts as none: the first spawn comes from the level file, and a
		// later rebuild keeps the stored position. A checkpoint exactly at (0,0) would be replaced
		// by the level's spawn point.
		if (Constants.flagAchievedX == 0 && Constants.flagAchievedY == 0) {
			Constants.flagAchievedX = x;
			Constants.flagAchievedY = y;
		}
		// Pixel coordinates are divided by the pixel-to-metre ratio to get Box2D metres; with a
		// ratio of 32, x 640 becomes 20 m. Angle is reset to 0.
		egg.getEggBody().setTransform(Constants.flagAchievedX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
				Constants.flagAchievedY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		// Centres the camera 200 pixels ahead of the egg on x and 50 on y, and runs one camera
		// update so the view starts there.
		mario.getEngine().getCamera().setCenter(egg.getX()+200, (egg.getY()+50));
		mario.getEngine().getCamera().onUpdate(.1f);

	}

	private void createTerrain(float x, float y, String terrainName) {
		// The name must be one leading character followed by a number: "T3" uses terrains[2]. A
		// non-numeric suffix throws NumberFormatException, and a number of 0 or above the array
		// size throws ArrayIndexOutOfBoundsException.
		int terrainNo = Integer.parseInt(terrainName.substring(1));
		Terrain terrain = new Terrain(x, y, textureManager.terrains[terrainNo - 1],
				mario.getVertexBufferObjectManager(), physicsWorld, mario, this, terrainName, 0);
		this.attachChild(terrain);
	}

	private void addButtons() {

		hud = new HUD();
		// The HUD is attached to the camera, so its sprites stay fixed on screen while the level
		// scrolls.
		mario.getEngine().getCamera().setHUD(hud);

		jump = new Sprite(905, 484, textureManager.jumpITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		jump.setUserData(JUMP);
		// Each button is registered as a touch area with this scene as listener. That is set again
		// for every button, each time to the same object.
		hud.registerTouchArea(jump);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(jump);

		Sprite backwardWalk = new Sprite(0, 484, textureManager.backwardITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		backwardWalk.setUserData(BACKWARDWALK);
		hud.registerTouchArea(backwardWalk);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(backwardWalk);

		// Placed right after the backward button: x is 0 plus that sprite's width.
		Sprite forwardWalk = new Sprite(backwardWalk.getX() + backwardWalk.getWidth(), 484,
				textureManager.forwardITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
		forwardWalk.setUserData(FORWARDWALK);
		hud.registerTouchArea(forwardWalk);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(forwardWalk);

		Sprite pauseButton = new Sprite(0, 0, textureManager.pauseITextureRegion.deepCopy(), mario
				.getVertexBufferObjectManager());
		pauseButton.setUserData(PAUSE);
		hud.registerTouchArea(pauseButton);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(pauseButton);

		Sprite retryBtn = new Sprite(924, 0, textureManager.retryITextureRegion.deepCopy(), mario
				.getVertexBufferObjectManager());
		retryBtn.setUserData(RETRY);
		hud.registerTouchArea(retryBtn);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(retryBtn);

		Text levelText = new Text(250, 0, textureManager.levelIdFont, "Level :" + Constants.levelId,
				mario.getVertexBufferObjectManager());
		hud.attachChild(levelText);

		Text requireFeatherText = new Text(560, 0, textureManager.levelIdFont, "Required Coins :",
				mario.getVertexBufferObjectManager());
		hud.attachChild(requireFeatherText);
		
		// Shows coins still needed, never negative. With 7 required, 3 collected shows "4" and 9
		// collected shows "0". Capacity 3 lets later updates show up to three characters.
		if(Constants.requiredFeather - Constants.featherCounter >= 0){
			
		featherCounterText = new Text(820, 0, textureManager.levelIdFont, (Constants.requiredFeather - Constants.featherCounter)+"",3, mario.getVertexBufferObjectManager());
		}else{
			featherCounterText = new Text(820, 0, textureManager.levelIdFont,0+"",3, mario.getVertexBufferObjectManager());
				
		}
		hud.attachChild(featherCounterText);

	}

	private void addPhysicsWorld() {
		this.bodyManager = new BodyManager(mario, this);
		// Gravity of 40 m/s² along +y, with sleeping bodies allowed. Registering the world as an
		// update handler steps it every frame.
		physicsWorld = new MaxStepPhysicsWorld(0, new Vector2(0, 40), true);
		physicsListener = new PhysicsListener(mario, this, physicsWorld, audioManager, textureManager);
		// Contact handling, including the static surface and water flags, is done by
		// PhysicsListener.
		physicsWorld.setContactListener(physicsListener);
		registerUpdateHandler(physicsWorld);

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;

			if (pSceneTouchEvent.isActionDown()) {

				// The user data is converted to a string, so every sprite reaching this handler
				// needs non-null user data.
				if (touchSprite.getUserData().toString().equalsIgnoreCase(RETRY)) {

					mario.getEngine().getCamera().setCenter(512, 300);
					// A large elapsed time lets the smooth camera reach its new centre in one
					// update instead of easing there.
					mario.getEngine().getCamera().onUpdate(1000);
					// The HUD is detached before clearing so the old buttons do not stay over the
					// rebuilt scene.
					mario.getEngine().getCamera().setHUD(null);
					clearScene();
					mario.setScene(Constants.GAME_SCENE);

					return true;

				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(PAUSE)) {

					// The pause scene draws over this one (modal draw false) while blocking its
					// updates and touches, so physics stops while paused. The HUD is hidden so its
					// buttons cannot be pressed.
					this.setChildScene(new PauseScene(textureManager, mario, audioManager, this), false, true, true);
					hud.setVisible(false);
					return true;

				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(BACKWARDWALK)) {

					isBackwardButtonPressed = true;
					egg.makeEggWalkBackWard();

					return true;

				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(FORWARDWALK)) {

					isForwardButtonPressed = true;
					egg.makeEggWalkForward();

					return true;

				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(JUMP)) {
					// A jump runs only while touching a surface and not touching water. Otherwise
					// the event falls through and is still consumed by the final return.
					if (Constants.isInContactOfSurface) {
						if (!Constants.isInContactOfWater) {

							if (audioManager != null) {

								if (Constants.isSoundOn) {
									audioManager.jump.play();
								}
							}
							egg.makeEggJump();

							return true;
						}
					}
				}

			}

			if (pSceneTouchEvent.isActionUp()) {

				// Releasing either walk button also clears the other direction if it was held, so
				// the egg never keeps walking after a release.
				if (touchSprite.getUserData().toString().equalsIgnoreCase(BACKWARDWALK)) {

					if (isForwardButtonPressed) {
						isForwardButtonPressed = false;
						egg.setEggWalkingForward(false);
						egg.stopWalk();
						egg.makeEggStand();

					}
					isBackwardButtonPressed = false;
					egg.setEggWalkingBackward(false);
					egg.stopWalk();
					egg.makeEggStand();

				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(FORWARDWALK)) {

					if (isBackwardButtonPressed) {

						isBackwardButtonPressed = false;
						egg.setEggWalkingBackward(false);
						egg.stopWalk();
						egg.makeEggStand();

					}
					isForwardButtonPressed = false;
					egg.setEggWalkingForward(false);
					egg.stopWalk();
					egg.makeEggStand();
				}
			}

		}

		// Every touch reaching this handler is consumed, whether or not an action ran.
		return true;
	}

	public void clearScene() {

		// Music is paused only when sound is on and it is playing.
		if (audioManager != null) {
			if (Constants.isSoundOn) {
				if (audioManager.bgMusic.isPlaying()) {
					audioManager.bgMusic.pause();
				}
			}
		}
		// Detaching and clearing are posted to the update thread so the entity tree and handlers
		// do not change during a frame. Clearing update handlers also removes the physics world,
		// so simulation stops.
		mario.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				GameScene.this.detachChildren();
				GameScene.this.clearEntityModifiers();
				GameScene.this.clearTouchAreas();
				GameScene.this.clearUpdateHandlers();

			}
		});

	}

	public Egg getEgg() {
		return egg;
	}

	public HUD getHud() {
		return hud;
	}

	public void setHud(HUD hud) {
		this.hud = hud;
	}

	public MaxStepPhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	public void setPhysicsWorld(MaxStepPhysicsWorld physicsWorld) {
		this.physicsWorld = physicsWorld;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
	
		// Handles a finger lifted off the buttons. At most one direction is stopped per event,
		// forward first, and the event is consumed only when a walk was stopped.
		if (touchEvent.isActionUp()) {

			if (isForwardButtonPressed) {
				isForwardButtonPressed = false;
				egg.setEggWalkingForward(false);
				egg.stopWalk();
				egg.makeEggStand();
				return true;
			}
			if (isBackwardButtonPressed) {
				isBackwardButtonPressed = false;
				egg.setEggWalkingBackward(false);
				egg.stopWalk();
				egg.makeEggStand();
				return true;
			}
		}
		return false;
	}

	public Text getFeatherCounterText() {
		return featherCounterText;
	}

	public void setFeatherCounterText(Text featherCounterText) {
		this.featherCounterText = featherCounterText;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public AudioManager getAudioManager() {
		return audioManager;
	}

	public DataManager getDataManager() {
		return dataManager;
	}

}
