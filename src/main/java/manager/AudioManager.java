/*
 * The constructor points both factories at sfx/ and then creates the music and four sound effects
 * from that folder. It keeps them in public fields for other code to play. If any file can't be
 * read, construction stops with an IllegalStateException that carries the IOException.
 */
package manager;

import com.example.mario.Mario;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Loads the background music and the sound effects from sfx/ once, when the game starts.
 */
public class AudioManager {

	public Music bgMusic;
	public Sound feather;
	public Sound checkPoint;
	public Sound cactus;
	public Sound jump;

	public AudioManager(Mario mario) {
		// The base paths are static and shared, so they must be set before the create calls, and
		// they stay set for any later loads.
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(mario.getMusicManager(), mario, "bgMusic.wav");
			feather = SoundFactory.createSoundFromAsset(mario.getSoundManager(), mario, "feather.wav");
			checkPoint = SoundFactory.createSoundFromAsset(mario.getSoundManager(), mario, "checkPoint.wav");
			cactus = SoundFactory.createSoundFromAsset(mario.getSoundManager(), mario, "cactus.wav");
			jump = SoundFactory.createSoundFromAsset(mario.getSoundManager(), mario, "jump.wav");
		} catch (IOException e) {
			throw new IllegalStateException("Missing sound asset", e);
		}
	}
}
