// Stand-in for AndEngine (GLES2): entity tree with update handlers. No GL, no drawing, no sound device.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;

public class Entity {
	private float mX, mY, mRotation, mScaleX = 1, mScaleY = 1;
	private boolean mVisible = true;
	private int mZIndex;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList(4);

	public Entity() {}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return 0; }
	public float getHeight() { return 0; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public float getRotation() { return mRotation; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public boolean isVisible() { return mVisible; }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	public int getZIndex() { return mZIndex; }
	public void sortChildren() { mChildren.sort(Comparator.comparingInt(Entity::getZIndex)); }
	public void setUserData(Object pUserData) { mUserData = pUserData; }
	public Object getUserData() { return mUserData; }
	public Entity getParent() { return mParent; }

	/** A child that still has a parent is detached from it first. */
	public void attachChild(Entity pEntity) {
		// AndEngine's Entity throws IllegalStateException for a child that already has a parent,
		// instead of moving it as here.
		if (pEntity.mParent != null) pEntity.mParent.detachChild(pEntity);
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		if (!mChildren.remove(pEntity)) return false;
		pEntity.mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity c : mChildren) c.mParent = null;
		mChildren.clear();
	}

	public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	/**
	 * Does nothing, as this stub keeps no entity modifiers; AndEngine's Entity clears its
	 * registered ones here.
	 */
	public void clearEntityModifiers() {}

	public final void onUpdate(float pSeconds) {
		onManagedUpdate(pSeconds);
	}

	/** Handlers, then children, each over a snapshot; one removed meanwhile is skipped. */
	protected void onManagedUpdate(float pSeconds) {
		mUpdateHandlers.onUpdate(pSeconds);
		for (Entity c : mChildren.toArray(new Entity[0])) {
			if (c.mParent == this) c.onUpdate(pSeconds);
		}
	}
}
