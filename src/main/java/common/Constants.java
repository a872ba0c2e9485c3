/*
 * Holds the scene ids and screen size the activity switches on, string labels, and mutable static
 * game state that classes share for the life of the process.
 */
package common;

public class Constants {

	/**
	 * Scene ids compared against each scene's numeric user data in the back-key handler; they must
	 * stay distinct.
	 */
	public static final int MENU_SCENE = 1;
	public static final int LEVEL_SELECT_SCENE = 2;
	public static final int LOADING_SCENE = 0;
	public static final int GAME_SCENE = 3;
	public static final int GAME_OVER_SCENE = 4;

	/**
	 * Camera size; halving gives the recentring point (512, 300), and the height also sets the
	 * camera's maximum y bound.
	 */
	public static final int CAMERA_WIDTH = 1024;
	public static final int CAMERA_HEIGHT = 600;

	// GAMESCENE Distance
	public static int gameSceneDistance = 0;

	/**
	 * The labels are cased inconsistently, such as "Gear" beside "FILL", so code matching them
	 * must use the exact spelling.
	 */
	public static final String GEAR = "Gear";
	public static final String WOOD1 = "Wood1";
	public static final String CACTUS = "Cactus";
	public static final String BREAK = "Break";
	public static final String WOODCROSS = "WoodCross";
	public static final String WOODLONGROTATE = "WoodLongRotate";
	public static final String STONE = "Stone";
	public static final String WOOD2 = "Wood2";
	public static final String FILL = "FILL";
	public static final String WOODLONG = "WoodLong";
	public static final String STUMP = "Stump";
	public static final String SWITCH = "Switch";
	public static final String WHEEL = "Wheel";
	public static final String WATER = "WATER";
	public static final String EGG = "Egg";
	public static final String FLAG = "Flag";
	public static final String FEATHER = "FEATHER";
	public static final String FEATHERDESTROYED = "FEATHERDESTROYED";
	public static final String MILESTONE = "MileStone";
	public static final String WOODROTATE = "WoodRotate";
	public static final String STUMPINWATER = "StumpINWATER";
	public static final String FLAGACHIEVED = "FLAGACHIEVED";
	public static final String GUFA = "GUFA";

	// Flag achieved position
	public static float flagAchievedX = 0f;
	public static float flagAchievedY = 0f;

	public static boolean isInContactOfSurface = false;
	public static boolean isInContactOfWater = false;

	/**
	 * Unlike the labels above, this one is not final and can be reassigned.
	 */
	public static String TERRAIN = "TERRAIN";

	public static boolean isInContactOfTerrain;
	public static boolean isLevelCompleteWithRequiredFeatherCollected = true;
	public static int requiredFeather = 0;
	public static int featherCounter = 0;

	public static boolean isSoundOn = true;

	public static int levelId = 1;
}
