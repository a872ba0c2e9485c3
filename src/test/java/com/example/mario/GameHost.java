package com.example.mario;

import common.Constants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import manager.AudioManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part for the start and the tests: launches Mario under Robolectric and drives the
 * engine frame by frame and touch by touch, as a device's GL thread and screen would.
 */
public class GameHost {

	public final ActivityController<Mario> controller;
	public final Mario mario;
	public final Engine engine;

	public GameHost() {
		this(Robolectric.buildActivity(Mario.class).setup());
	}

	public GameHost(ActivityController<Mario> controller) {
		this.controller = controller;
		mario = controller.get();
		engine = mario.getEngine();
	}

	/** The engine has no thread of its own: frames run until the loading scene has handed over. */
	public GameHost load() {
		for (int i = 0; i < 100 && sceneId() == Constants.LOADING_SCENE; i++) {
			frames(1);
		}
		return this;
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

	public Camera camera() {
		return engine.getCamera();
	}

	public AudioManager audio() {
		return field(mario, "audioManager");
	}

	/** The child of parent whose user data reads tag. */
	public static Entity child(Entity parent, Object tag) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (child.getUserData() != null && child.getUserData().toString().equals(tag.toString())) {
				return child;
			}
		}
		return null;
	}

	public static <T> List<T> children(Entity parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}

	/** Touches the middle of the button tagged tag in scene (the HUD or a scene), in screen units. */
	public void press(Scene scene, String tag, int... actions) {
		Entity button = child(scene, tag);
		boolean onScreen = scene instanceof HUD;
		float x = button.getX() + button.getWidth() / 2 - (onScreen ? 0 : camera().getXMin());
		float y = button.getY() + button.getHeight() / 2 - (onScreen ? 0 : camera().getYMin());
		for (int action : actions) {
			touch(x, y, action);
		}
	}

	public void tap(Scene scene, String tag) {
		press(scene, tag, TouchEvent.ACTION_DOWN, TouchEvent.ACTION_UP);
	}

	public void touch(float x, float y, int action) {
		engine.onTouchEvent(TouchEvent.obtain(x, y, action));
		frames(1);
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
