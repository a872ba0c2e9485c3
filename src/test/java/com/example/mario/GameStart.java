package com.example.mario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: Robolectric is the host. Not a test: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		GameHost host = new GameHost().load();
		System.out.println("Scene up: " + host.sceneId() + ", music playing: " + host.audio().bgMusic.isPlaying());
	}
}
