/*
 * Builds the level-picking screen: a background, a home button at the origin and a 3-by-5 grid of
 * egg sprites whose texture shows whether dataManager marks that level complete. Each touchable
 * sprite carries its target in user data, either the HOME string or a level number from 1 to 15.
 * On touch release, onAreaTouched reads that tag and either returns to the menu or stores the
 * number in Constants.levelId and switches to the game scene. Building the scene also resets some
 * shared values in Constants and restarts background music when sound is on.
 */
package scene;

import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class LevelSelectScene extends Scene implements IOnAreaTouchListener{
	
	private TextureManager textureManager;
	private Mario mario;
	private DataManager dataManager;
	private AudioManager audioManager;
	private String HOME = "HOME";
	
	public LevelSelectScene(TextureManager textureManager, Mario mario, DataManager dataManager, AudioManager audioManager){
		
		// addBackground takes the arguments directly because the fields are not yet assigned;
		// addButtons reads the fields, so it must run after initializeData.
		addBackground(textureManager, mario);
		initializeData(textureManager, mario, dataManager, audioManager);
		// Music restarts from the start and loops; the null check lets the scene be built with no
		// audio manager.
		if(audioManager!=null&&Constants.isSoundOn) {
			audioManager.bgMusic.seekTo(0);
			audioManager.bgMusic.play();
			audioManager.bgMusic.setLooping(true);
		}
		addButtons();
		
	}

	private void initializeData(TextureManager textureManager, Mario mario, DataManager dataManager, AudioManager audioManager) {
		
		this.setUserData(Constants.LEVEL_SELECT_SCENE);
		this.mario = mario;
		this.dataManager = dataManager;
		this.textureManager = textureManager;
		this.audioManager = audioManager;
		// These shared values in Constants are set back to zero each time this screen is built.
		Constants.flagAchievedX = 0.0f;
		Constants.flagAchievedY = 0.0f;
		Constants.featherCounter = 0;
		setOnAreaTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	}

	private void addBackground(TextureManager textureManager, Mario mario) {
		
		this.setBackground(new SpriteBackground(new Sprite(0, -90,
				1024, 720, textureManager.levelSelectBgRegion.deepCopy(), 
				mario.getVertexBufferObjectManager()){
			
			
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				
				// Dithering is switched on before every draw of the background sprite.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}

			
		}));
		
		
	}



	private void addButtons() {
		
			Sprite homeButton = new Sprite(0, 0, 
					textureManager.backITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
			this.registerTouchArea(homeButton);
			homeButton.setUserData(HOME);
			attachChild(homeButton);
			
			
		
		
		// The grid starts at (150, 60); each column adds 160 to x and each row adds 170 to y, so
		// level 7 (row 1, column 1) lands at (310, 230).
		float x = 150, y = 60;
		int levelId = 1;
		for(int j = 0; j<3; j++){
			for(int i = 0; i<5; i++){
				
				Sprite egg;
				// Completed levels get the broken-egg texture and all others the full-egg texture.
				if(dataManager.getLevelComplete(levelId)){
					
					egg = new Sprite(x,  y, textureManager.eggBrokenITextureRegion.deepCopy(),
							mario.getVertexBufferObjectManager());
				}	
				else{
					egg = new Sprite(x,  y, textureManager.eggFullITextureRegion.deepCopy(),
							mario.getVertexBufferObjectManager());
				}	
				
				// The level number is stored as an Integer, and onAreaTouched turns it back into a
				// number with toString and parseInt.
				egg.setUserData(levelId);
				attachChild(egg);
				this.registerTouchArea(egg);
				
				
				x += 160;
				levelId++;
			}
			y += 170;
			x = 150;
		}	
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Only touch release acts, but down and move events also return true, so the scene
		// consumes them.
		if(pSceneTouchEvent.isActionUp()){
			
			if(pTouchArea instanceof Sprite){
				Sprite egg = (Sprite) pTouchArea;
				
				// The home tag is matched case-insensitively, and any other sprite tag is parsed
				// as a level number.
				if(egg.getUserData().toString().equalsIgnoreCase(HOME)){
					
					clearScene();
					// The camera is recentred on (512, 300) and updated before the scene switch.
					mario.getEngine().getCamera().setCenter(512, 300);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.setScene(Constants.MENU_SCENE);
					
				}
				else{
					
					Constants.levelId = Integer.parseInt(egg.getUserData().toString());
					mario.getEngine().getCamera().setCenter(512, 300);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.setScene(Constants.GAME_SCENE);
					
				}
			}
		}
		
		return true;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		super.onManagedUpdate(pSecondsElapsed);
	}
	
	private void clearScene(){
		
		// Music is paused only when sound is enabled and playing; the entity and touch-area
		// removal is posted to the engine's update thread rather than run on the touch thread.
		if(audioManager!=null&&Constants.isSoundOn&&audioManager.bgMusic.isPlaying()) audioManager.bgMusic.pause();
		mario.runOnUpdateThread(new Runnable(){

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
