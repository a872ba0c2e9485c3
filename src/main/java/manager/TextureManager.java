/*
 * Loads and holds the texture regions and font for each screen of the game as public fields that
 * callers read directly. Each public screen loader first points the shared asset base path of
 * BitmapTextureAtlasTextureRegionFactory at that screen's folder, then loads relative paths
 * through Utility with the stored activity. Because that base path is global, order matters:
 * loadTerrains and loadButtonTextures rely on whatever folder was last set, which is game/ and
 * menu/ when they are reached through their callers here. The activity itself calls only
 * loadLoadingTexture.
 */
package manager;

import android.graphics.Color;

import com.example.mario.Mario;

import common.Utility;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TextureManager {

	// Loading
	public ITextureRegion loadingBgRegion;

	// Menu
	public ITextureRegion menuBgRegion;
	public ITextureRegion playButton;
	public ITextureRegion menuPoleITextureRegion;
	public ITextureRegion forwardITextureRegion;
	public ITextureRegion backwardITextureRegion;
	public ITextureRegion jumpITextureRegion;
	public ITextureRegion backITextureRegion;
	public ITextureRegion retryITextureRegion;
	public ITextureRegion resumeITextureRegion;
	public ITextureRegion pauseITextureRegion;
	public ITextureRegion eggFullITextureRegion;
	public ITextureRegion eggBrokenITextureRegion;
	public ITextureRegion soundTextureRegion;
	public ITiledTextureRegion soundITiledTextureRegion;
	public ITextureRegion nextITextureRegion;

	// LevelSelect
	public ITextureRegion levelSelectBgRegion;

	// Game
	public ITextureRegion gameBgRegion;
	public ITextureRegion backTreeITextureRegion;
	public ITextureRegion frontTreeITextureRegion;
	public ITextureRegion coinTextureRegion;
	public ITiledTextureRegion eggTiledTextureRegion;
	public ITextureRegion poleITextureRegion;
	public ITiledTextureRegion flagITiledTextureRegion;
	public ITextureRegion mileStoneITextureRegion;
	public ITextureRegion wheelITextureRegion;
	public ITextureRegion stumpITextureRegion;
	public ITextureRegion gearITextureRegion;
	public ITextureRegion wood1ITextureRegion;
	public ITextureRegion wood2ITextureRegion;
	public ITextureRegion woodCrossITextureRegion;
	public ITextureRegion woodLongITextureRegion;
	public ITextureRegion stoneITextureRegion;
	public ITextureRegion break1ITextureRegion;
	public ITextureRegion breakITextureRegion;
	public ITextureRegion cactusITextureRegion;
	public ITextureRegion waterITextureRegion;
	public ITextureRegion boltITextureRegion;
	public ITextureRegion fillITextureRegion;
	public ITextureRegion gufaITextureRegion;
	public Font levelIdFont;
	public Font requiredFeatherText;
	public ITextureRegion gameOverBgRegion;

	/**
	 * Indexed by terrain file number minus one: l1.png goes to slot 0 and l29.png to slot 28.
	 * loadTerrains fills 24 of the 29 slots, and slots 1, 4, 10, 20 and 22 stay null.
	 */
	public ITextureRegion[] terrains = new ITextureRegion[29];

	/**
	 * The activity, passed to every Utility load call in this class.
	 */
	private Mario mario;

	/**
	 * Loads nothing; every region and font stays null until the matching load method runs.
	 */
	public TextureManager(Mario marioContext) {
		mario = marioContext;
	}

	/**
	 * Sets the base path to game/ before any load, so every relative path below, including those
	 * in loadTerrains, resolves inside that folder.
	 */
	public void loadGameTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		// The two leading numbers for each region are passed to Utility unchanged and are all
		// powers of two, from 32 to 1024 here and 2048 for two of the terrains.
		gameBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", mario);
		eggTiledTextureRegion = Utility.loadTiledTexture(1024, 1024, 10, 4,
				"egg/Egg.png", mario);
		coinTextureRegion = Utility.loadTexture(64, 64,
				"objects/Feather.png", mario);
		backTreeITextureRegion = Utility.loadTexture(1024, 1024,
				"parallax/backTree.png", mario);
		frontTreeITextureRegion = Utility.loadTexture(1024, 1024,
				"parallax/frontTree.png", mario);
		poleITextureRegion = Utility.loadTexture(32, 512,
				"objects/Pole.png", mario);
		flagITiledTextureRegion = Utility.loadTiledTexture(1024, 512, 6, 4,
				"objects/Flag.png", mario);
		mileStoneITextureRegion = Utility.loadTexture(128, 128,
				"objects/MileStone.png", mario);
		wheelITextureRegion = Utility.loadTexture(128, 128,
				"objects/Wheel.png", mario);
		stumpITextureRegion = Utility.loadTexture(128, 128,
				"objects/Stump.png", mario);
		gearITextureRegion = Utility.loadTexture(32, 32, "objects/Gear.png",
				mario);
		wood1ITextureRegion = Utility.loadTexture(256, 32,
				"objects/Wood1.png", mario);
		wood2ITextureRegion = Utility.loadTexture(128, 32,
				"objects/Wood2.png", mario);
		woodCrossITextureRegion = Utility.loadTexture(256, 256,
				"objects/WoodCross.png", mario);
		woodLongITextureRegion = Utility.loadTexture(256, 32,
				"objects/WoodLong.png", mario);
		stoneITextureRegion = Utility.loadTexture(128, 128,
				"objects/Stone.png", mario);
		break1ITextureRegion = Utility.loadTexture(64, 32,
				"objects/Break1.png", mario);
		breakITextureRegion = Utility.loadTexture(32, 64,
				"objects/Break.png", mario);
		cactusITextureRegion = Utility.loadTexture(128, 32,
				"objects/Cactus.png", mario);
		waterITextureRegion = Utility.loadTexture(256, 256,
				"objects/Water.png", mario);
		boltITextureRegion = Utility.loadTexture(32, 32, "objects/Bolt.png",
				mario);
		fillITextureRegion = Utility.loadTexture(512, 512, "objects/Fill.png",
				mario);
		gufaITextureRegion = Utility.loadTexture(1024, 512, "objects/GUFA.png",
				mario);
		levelIdFont = Utility.loadFont(30, Color.WHITE, mario);
		// Must stay after the base-path call above, since the terrain paths are relative to game/.
		loadTerrains();
	}

	/**
	 * Public but sets no base path of its own, so calling it alone resolves Terrains/ under
	 * whichever folder was set last; l3.png and l16.png get a width of 2048, and the others get
	 * 1024 or less.
	 */
	public void loadTerrains() {
		terrains[0] = Utility.loadTexture(1024, 512, "Terrains/l1.png", mario);
		terrains[2] = Utility.loadTexture(2048, 512, "Terrains/l3.png", mario);
		terrains[3] = Utility.loadTexture(1024, 512, "Terrains/l4.png", mario);
		terrains[5] = Utility.loadTexture(1024, 512, "Terrains/l6.png", mario);
		terrains[6] = Utility.loadTexture(1024, 512, "Terrains/l7.png", mario);
		terrains[7] = Utility.loadTexture(1024, 512, "Terrains/l8.png", mario);
		terrains[8] = Utility.loadTexture(1024, 512, "Terrains/l9.png", mario);
		terrains[9] = Utility.loadTexture(1024, 512, "Terrains/l10.png", mario);
		terrains[11] = Utility
				.loadTexture(1024, 512, "Terrains/l12.png", mario);
		terrains[12] = Utility
				.loadTexture(1024, 512, "Terrains/l13.png", mario);
		terrains[13] = Utility
				.loadTexture(1024, 512, "Terrains/l14.png", mario);
		terrains[14] = Utility
				.loadTexture(1024, 512, "Terrains/l15.png", mario);
		terrains[15] = Utility
				.loadTexture(2048, 512, "Terrains/l16.png", mario);
		terrains[16] = Utility
				.loadTexture(1024, 512, "Terrains/l17.png", mario);
		terrains[17] = Utility
				.loadTexture(1024, 512, "Terrains/l18.png", mario);
		terrains[18] = Utility
				.loadTexture(1024, 512, "Terrains/l19.png", mario);
		terrains[19] = Utility.loadTexture(1024, 1024, "Terrains/l20.png",
				mario);
		terrains[21] = Utility.loadTexture(512, 512, "Terrains/l22.png", mario);
		terrains[23] = Utility.loadTexture(256, 256, "Terrains/l24.png", mario);
		terrains[24] = Utility.loadTexture(256, 512, "Terrains/l25.png", mario);
		terrains[25] = Utility.loadTexture(512, 256, "Terrains/l26.png", mario);
		terrains[26] = Utility.loadTexture(512, 512, "Terrains/l27.png", mario);
		terrains[27] = Utility
				.loadTexture(1024, 256, "Terrains/l28.png", mario);
		terrains[28] = Utility
				.loadTexture(1024, 512, "Terrains/l29.png", mario);
	}

	/**
	 * Switches to menu/ first, and loadButtonTextures must follow within this method because its
	 * paths are relative to that folder.
	 */
	public void loadMenuTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", mario);
		playButton = Utility.loadTexture(64, 64, "buttons/playButton.png",
				mario);
		menuPoleITextureRegion = Utility.loadTexture(256, 512, "woodStand.png",
				mario);
		loadButtonTextures();
	}

	/**
	 * Private and called only from loadMenuTexture, so the walk, jump, pause, retry, sound, back,
	 * egg, resume and next regions are all null until loadMenuTexture has run.
	 */
	private void loadButtonTextures() {
		forwardITextureRegion = Utility.loadTexture(128, 128,
				"buttons/forwardWalk.png", mario);
		backwardITextureRegion = Utility.loadTexture(128, 128,
				"buttons/backwardWalk.png", mario);
		jumpITextureRegion = Utility.loadTexture(128, 128,
				"buttons/jumpWalk.png", mario);
		pauseITextureRegion = Utility.loadTexture(128, 256,
				"buttons/pausebutton.png", mario);
		retryITextureRegion = Utility.loadTexture(128, 256,
				"buttons/retryButton.png", mario);
		soundITiledTextureRegion = Utility.loadTiledTexture(64, 32, 2, 1,
				"buttons/sound.png", mario);
		soundTextureRegion = Utility.loadTexture(256, 64,
				"buttons/soundText.png", mario);
		backITextureRegion = Utility
				.loadTexture(128, 256, "buttons/back.png", mario);
		eggFullITextureRegion = Utility.loadTexture(128, 256,
				"buttons/eggfull.png", mario);
		eggBrokenITextureRegion = Utility.loadTexture(128, 256,
				"buttons/eggbroken.png", mario);
		resumeITextureRegion = Utility.loadTexture(128, 256,
				"buttons/resume.png", mario);
		nextITextureRegion = Utility
				.loadTexture(128, 256, "buttons/next.png", mario);
	}

	/**
	 * Sets its own base path, so it gives the same result whichever loader ran before it.
	 */
	public void loadLevelSelectTexture() {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("levelselect/");
		levelSelectBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png",
				mario);
	}

	/**
	 * Called by the activity in onCreateResources before any scene exists, so the loading screen's
	 * background is ready first.
	 */
	public void loadLoadingTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
		loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/loadingbg.png",
				mario);
	}

	/**
	 * Changes only the shared base path; any later factory load without its own base-path call
	 * would resolve under gameover/.
	 */
	public void loadGameOverTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");
	}
}
