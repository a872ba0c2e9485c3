package com.example.mario;

import common.Constants;

import java.lang.reflect.Field;

import manager.AudioManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;

/**
 * The host's part for the start and the tests: launches Mario under Robolectric and drives the
 * engine frame by frame and touch by touch, as a device's GL thread and screen would.
 */
public class GameHost {

	public final Mario mario;
	public final Engine engine;

	public GameHost() {
		mario = Robolectric.buildActivity(Mario.class).setup().get();
		engine = mario.getEngine();
		// The engine has no thread of its own: frames run until the loading scene has handed over.
		for (int i = 0; i < 100 && sceneId() == Constants.LOADING_SCENE; i++) {
			frames(1);
		}
	}

	public void frames(int count) {
		try {
			for (int i = 0; i < count; i++) {
				engine.onUpdate(16666667L);
			}
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public Scene scene() {
		return engine.getScene();
	}

	public int sceneId() {
		return Integer.parseInt(scene().getUserData().toString());
	}

	/** A tap at a screen point: down, then up, with a frame after each. */
	public void tap(float x, float y) {
		touch(x, y, TouchEvent.ACTION_DOWN);
		touch(x, y, TouchEvent.ACTION_UP);
	}

	public void touch(float x, float y, int action) {
		engine.onTouchEvent(TouchEvent.obtain(x, y, action));
		frames(1);
	}

	public AudioManager audio() {
		return field(mario, "audioManager");
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
