package scene;

import com.example.mario.Mario;

import common.Constants;

import manager.TextureManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * First scene: shows the loading background, then loads the other textures and hands over to the
 * menu. The loading waits for the first update, because onCreateScene hands this scene to the
 * engine only after the constructor returns.
 */
public class LoadingScene extends Scene {

	private TextureManager textureManager;
	private Mario mario;
	private boolean isLoaded = false;

	public LoadingScene(TextureManager textureManager, Mario mario) {
		this.textureManager = textureManager;
		this.mario = mario;
		this.setUserData(Constants.LOADING_SCENE);
		this.setBackground(new SpriteBackground(new Sprite(0, 0, textureManager.loadingBgRegion,
				mario.getVertexBufferObjectManager())));
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!isLoaded) {
			isLoaded = true;
			textureManager.loadMenuTexture();
			textureManager.loadLevelSelectTexture();
			textureManager.loadGameTexture();
			textureManager.loadGameOverTexture();
			mario.setScene(Constants.MENU_SCENE);
		}
	}
}
