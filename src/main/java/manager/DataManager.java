package manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mario.Mario;

/**
 * Keeps the sound setting and the completed levels in the app's SharedPreferences, so they last
 * from one launch to the next.
 */
public class DataManager {

	private static final String SOUND = "sound";
	private static final String LEVEL_COMPLETE = "levelComplete";

	private SharedPreferences preferences;

	public DataManager(Mario mario) {
		preferences = mario.getSharedPreferences("game", Context.MODE_PRIVATE);
	}

	/**
	 * Sound is on until the player turns it off.
	 */
	public boolean getSoundValue() {
		return preferences.getBoolean(SOUND, true);
	}

	public void setSoundValue(boolean isSoundOn) {
		preferences.edit().putBoolean(SOUND, isSoundOn).apply();
	}

	public boolean getLevelComplete(int levelId) {
		return preferences.getBoolean(LEVEL_COMPLETE + levelId, false);
	}

	public void setLevelComplete(int levelId) {
		preferences.edit().putBoolean(LEVEL_COMPLETE + levelId, true).apply();
	}
}
