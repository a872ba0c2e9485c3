/*
 * Shows the main menu: a pole graphic with a play button and a sound toggle positioned relative to
 * it. When the scene is built, the stored sound preference from dataManager sets the toggle's tile
 * and Constants.isSoundOn, and starts looped music if sound is on. On touch release, the play
 * button clears this scene and switches to level select. The sound label flips the toggle tile,
 * the music, the Constants flag and the stored preference together.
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
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MenuScene extends Scene implements IOnAreaTouchListener{

	private String PLAY = "PLAY";
	private String SOUND = "SOUND";
	private Mario mario;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	private AnimatedSprite soundSprite;
	
	public MenuScene(TextureManager textureManager, Mario mario, DataManager dataManager, AudioManager audioManager) {
		
		this.mario = mario;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;
		this.setUserData(Constants.MENU_SCENE);
		// The background is stretched to the camera's full width and height and drawn with
		// dithering.
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.menuBgRegion.deepCopy(), 
				mario.getVertexBufferObjectManager()){
			
			
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}

			
		}));
		addButtons();
		setOnAreaTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		
	}
	
private void addButtons() {
		
		// Button positions follow the pole at (744, 150): the play button goes at (841, 190), and
		// the sound label goes at x 774 with y equal to the play button's y plus 44, which is 234.
		Sprite pole = new Sprite(744, 150, textureManager.menuPoleITextureRegion, 
				mario.getVertexBufferObjectManager());
		attachChild(pole);
		
		Sprite playButton = new Sprite(pole.getX()+97, pole.getY()+40, textureManager.playButton.deepCopy(), 
				mario.getVertexBufferObjectManager());
		playButton.setUserData(PLAY);
		playButton.setScale(0.9f);
		registerTouchArea(playButton);
		attachChild(playButton);
		
		Sprite soundText = new Sprite(pole.getX()+30, playButton.getY()+44, textureManager.soundTextureRegion, 
				mario.getVertexBufferObjectManager());
		soundText.setUserData(SOUND);
		soundText.setScale(0.9f);
		registerTouchArea(soundText);
		attachChild(soundText);
		
		// The icon sits 5 pixels to the right of the label's unscaled width. It is not registered
		// as a touch area, so only the label toggles sound.
		soundSprite = new AnimatedSprite(soundText.getX() + soundText.getWidth() + 5, soundText.getY()+5, textureManager.soundITiledTextureRegion.deepCopy() , mario.getVertexBufferObjectManager());
		soundSprite.setScale(1.1f);
		attachChild(soundSprite);
		
		// Tile 0 stands for sound on and tile 1 for off; onAreaTouched reads the same mapping to
		// tell the current state.
		boolean isSoundOn = dataManager.getSoundValue();
		if(isSoundOn) {
			soundSprite.setCurrentTileIndex(0);
			audioManager.bgMusic.seekTo(0);
			audioManager.bgMusic.play();
			audioManager.bgMusic.setLooping(true);
			Constants.isSoundOn = true;
		}else {
			soundSprite.setCurrentTileIndex(1);
			Constants.isSoundOn = false;
		}
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pSceneTouchEvent.isActionUp()){
			
			if(pTouchArea instanceof Sprite){
				Sprite sprite = (Sprite) pTouchArea;
				
				if(sprite.getUserData().toString().equalsIgnoreCase(PLAY)){
					clearScene();
					mario.setScene(Constants.LEVEL_SELECT_SCENE);
				}else if(sprite.getUserData().toString().equalsIgnoreCase(SOUND)){
					// The current state is taken from the icon's tile index, not from
					// Constants.isSoundOn.
					if(soundSprite.getCurrentTileIndex() == 0) {
						soundSprite.setCurrentTileIndex(1);
						Constants.isSoundOn = false;
						audioManager.bgMusic.pause();
						// The new choice is saved through dataManager so the next menu build
						// starts with it.
						dataManager.setSoundValue(false);
					}else {
						soundSprite.setCurrentTileIndex(0);
						Constants.isSoundOn = true;
						audioManager.bgMusic.play();
						dataManager.setSoundValue(true);
					}
				}
			}
		}
		
		return true;
	}
	
	private void clearScene() {
		// The scene's children, modifiers, touch areas and handlers are removed on the update
		// thread after music is paused.
		if(audioManager!=null&&Constants.isSoundOn&&audioManager.bgMusic.isPlaying()) audioManager.bgMusic.pause();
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
