/*
 * Shows the end-of-level screen, which offers home, reload and, after a success, next buttons.
 * Which buttons appear depends on the static flag set by the physics listener. A success also
 * resets the feather count and records the level as complete. Touching a button dispatches on its
 * user-data tag: each choice recentres the camera, drops the HUD, queues removal of this scene's
 * content on the update thread, and asks Mario for the next scene. Any touch on the scene restores
 * the last touched sprite to scale 1.
 */
package scene;

import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameOverScene extends Scene implements IOnAreaTouchListener, IOnSceneTouchListener {

	private Sprite touchSprite;
	private String RELOAD = "RELOAD";
	private String HOME = "HOME";
	private String NEXT = "NEXT";

	private Mario mario;
	private TextureManager textureManager;
	private DataManager dataManager;

	public GameOverScene(TextureManager tManager, Mario mario, DataManager dataManager,AudioManager audioManager) {
		super();
		// Tags the scene with the same constant that is passed to setScene, so it can be
		// identified by its user data.
		this.setUserData(Constants.GAME_OVER_SCENE);
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				tManager.levelSelectBgRegion.deepCopy(), mario.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Enables dithering for the background sprite before it is drawn.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));
		
		this.mario = mario;
		this.textureManager = tManager;
		this.dataManager = dataManager;
		// Must run after the fields above are assigned, because addButtons reads mario,
		// textureManager and dataManager.
		addButtons();
		this.setOnAreaTouchListener(this);
		this.setOnSceneTouchListener(this);
	}

	private void addButtons() {
		if (Constants.isLevelCompleteWithRequiredFeatherCollected) {
			// Success only: the feather count is cleared and the level is saved as complete before
			// the buttons are built.
			Constants.featherCounter = 0;			
			dataManager.setLevelComplete(Constants.levelId);

			// home button
			Sprite backSprite = new Sprite(mario.getEngine().getCamera().getCenterX() - 300,
					mario.getEngine().getCamera().getCenterY() - 69, textureManager.backITextureRegion.deepCopy(),
					mario.getVertexBufferObjectManager());
			backSprite.setUserData(HOME);
			registerTouchArea(backSprite);
			attachChild(backSprite);

			// reload button
			Sprite reloadSprite = new Sprite(mario.getEngine().getCamera().getCenterX() - 50,
					mario.getEngine().getCamera().getCenterY() - 69, textureManager.retryITextureRegion.deepCopy(),
					mario.getVertexBufferObjectManager());
			reloadSprite.setUserData(RELOAD);
			registerTouchArea(reloadSprite);
			attachChild(reloadSprite);

			// The next button appears only up to level 14. Completing level 14 shows Next, which
			// moves on to level 15; from level 15 onward, no Next button appears.
			if (Constants.levelId <= 14) {
				// next level button
				Sprite nextSprite = new Sprite(mario.getEngine().getCamera().getCenterX() + 200,
						mario.getEngine().getCamera().getCenterY() - 69, textureManager.nextITextureRegion
								.deepCopy(), mario.getVertexBufferObjectManager());
				nextSprite.setUserData(NEXT);
				registerTouchArea(nextSprite);
				attachChild(nextSprite);
			}
		} else {
			// home button
			Sprite backSprite = new Sprite(mario.getEngine().getCamera().getCenterX() - 250,
					mario.getEngine().getCamera().getCenterY() - 69, textureManager.backITextureRegion.deepCopy(),
					mario.getVertexBufferObjectManager());
			// Failure layout: only home and reload, placed at -250 and +150 from the camera centre
			// instead of the three-button spacing.
			backSprite.setUserData(HOME);
			registerTouchArea(backSprite);
			attachChild(backSprite);

			// reload button
			Sprite reloadSprite = new Sprite(mario.getEngine().getCamera().getCenterX() + 150,
					mario.getEngine().getCamera().getCenterY() - 69, textureManager.retryITextureRegion.deepCopy(),
					mario.getVertexBufferObjectManager());
			reloadSprite.setUserData(RELOAD);
			registerTouchArea(reloadSprite);
			attachChild(reloadSprite);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Non-sprite areas are ignored, but the method still returns true, so every area touch is
		// consumed.
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;
			// Acts on touch-down only, so a move or release on the same button does nothing.
			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(RELOAD)) {
					// Reload game scene
					mario.getEngine().getCamera().setCenter(Constants.flagAchievedX, Constants.flagAchievedY);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.getEngine().getCamera().setHUD(null);
					System.out.println("reload pressed");
					clearScene();
					mario.setScene(Constants.GAME_SCENE);
				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(HOME)) {
					mario.getEngine().getCamera().setCenter(512, 300);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.getEngine().getCamera().setHUD(null);
					clearScene();
					mario.setScene(Constants.MENU_SCENE);
				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(NEXT)) {
					// Next clears the checkpoint and feather count so the following level starts
					// fresh. levelId is raised after clearScene is queued but before setScene is
					// called.
					Constants.flagAchievedX = 0;
					Constants.flagAchievedY = 0;
					Constants.featherCounter = 0;
					mario.getEngine().getCamera().setCenter(512, 300);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.getEngine().getCamera().setHUD(null);
					clearScene();
					Constants.levelId++;
					mario.setScene(Constants.GAME_SCENE);
				}
			}
		}
		return true;
	}

	private void clearScene() {
		// The removal is posted to the update thread rather than done in this touch callback. It
		// therefore runs after setScene has already been called.
		mario.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameOverScene.this.detachChildren();
				GameOverScene.this.clearEntityModifiers();
				GameOverScene.this.clearTouchAreas();
				GameOverScene.this.clearUpdateHandlers();
			}
		});
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// touchSprite stays null until the first area touch, so this guard skips scene touches
		// that come before any button touch.
		if (touchSprite != null) {
			touchSprite.setScale(1);
		}
		return true;
	}
}
