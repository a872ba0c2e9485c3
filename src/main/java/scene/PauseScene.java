/*
 * Pause overlay shown over a GameScene, with home and resume buttons placed around the camera's
 * current centre. Resume removes this overlay's buttons, shows the game's HUD again and clears the
 * game scene's child scene. Home recentres the camera, drops the HUD, clears this scene on the
 * update thread and switches to level select.
 */
package scene;

import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class PauseScene extends Scene implements IOnAreaTouchListener{

	private String PLAY = "PLAY";
	private String HOME = "HOME";
	private Sprite touchSprite;
	private Mario mario;
	private TextureManager textureManager;
	private GameScene gameScene;
	
	public PauseScene(TextureManager textureManager, Mario mario, AudioManager audioManager, GameScene gameScene) {
		
		this.setUserData(4);
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.levelSelectBgRegion.deepCopy(), mario.getVertexBufferObjectManager()){
			
			
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}

			
		}));
		
		this.mario = mario;
		this.textureManager = textureManager;
		this.gameScene = gameScene;
		setOnAreaTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		addButtons();
		
	}
	
	private void addButtons() {
		
		// The home button sits 100 pixels plus its own width left of the camera centre, and the
		// resume button sits 100 pixels right of it, both 72 above centre. With centre (512, 300)
		// and a 100-wide texture, home lands at x 312, resume at x 612, and both at y 228.
		Sprite homeSprite = new Sprite(mario.getEngine().getCamera().
				getCenterX() - textureManager.backITextureRegion.getWidth() - 100, 
				mario.getEngine().getCamera().getCenterY() - 72, 
				textureManager.backITextureRegion, mario.getVertexBufferObjectManager());
		this.registerTouchArea(homeSprite);
		homeSprite.setUserData(HOME);
		this.attachChild(homeSprite);
		
		Sprite resumeBtn = new Sprite(mario.getEngine().getCamera().
				getCenterX() + 100, 
				mario.getEngine().getCamera().getCenterY() - 72, 
				textureManager.resumeITextureRegion, mario.getVertexBufferObjectManager());
		this.registerTouchArea(resumeBtn);
		resumeBtn.setUserData(PLAY);
		this.attachChild(resumeBtn);
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// The touched sprite is kept in touchSprite, and only a touch release triggers an action.
		if(pTouchArea instanceof Sprite){
			touchSprite = (Sprite) pTouchArea;
			
			if(pSceneTouchEvent.isActionUp()){
				
				if(touchSprite.getUserData().toString().equalsIgnoreCase(PLAY)){
					// Resume removes this scene's touch areas and children at once, then hands
					// control back to gameScene by clearing its child scene.
					clearTouchAreas();
					detachChildren();
					gameScene.getHud().setVisible(true);
					gameScene.clearChildScene();
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(HOME)){
					mario.getEngine().getCamera().setCenter(512, 300);
					mario.getEngine().getCamera().onUpdate(1000);
					// The HUD is removed from the camera before leaving for level select.
					mario.getEngine().getCamera().setHUD(null);
					System.out.println("reload pressed");
					clearScene();
					mario.setScene(Constants.LEVEL_SELECT_SCENE);
					return true;
				}
			}
		}
		
		// Touches that match no button, or that are not a release, return false so the scene does
		// not consume them.
		return false;
	}

	private void clearScene(){
		
		mario.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}
}
