// Stand-in for AndEngine (GLES2): scene with touch areas and a child scene. No GL, no drawing, no sound device.
package org.andengine.entity.scene;

import java.util.ArrayList;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background mBackground = new Background();
	private boolean mBackgroundEnabled = true;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mBindOnDown, mBindOnMove;
	private ITouchArea mBoundArea;
	private Scene mChildScene;
	private boolean mChildModalUpdate, mChildModalTouch;

	public void setBackground(Background pBackground) { mBackground = pBackground; }
	public void setBackgroundEnabled(boolean pEnabled) { mBackgroundEnabled = pEnabled; }
	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public ArrayList<ITouchArea> getTouchAreas() { return mTouchAreas; }
	public void setOnAreaTouchListener(IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }
	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mBindOnDown = pEnabled; }
	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) { mBindOnMove = pEnabled; }
	/**
	 * Ignored here; AndEngine uses it to bind the scene touch listener on ACTION_DOWN.
	 */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {}

	/**
	 * pModalDraw is ignored, since nothing is drawn.
	 */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildModalUpdate = pModalUpdate;
		mChildModalTouch = pModalTouch;
	}

	public void clearChildScene() { mChildScene = null; }
	public Scene getChildScene() { return mChildScene; }

	@Override
	protected void onManagedUpdate(float pSeconds) {
		Scene child = mChildScene;
		if (child != null && mChildModalUpdate) {
			child.onUpdate(pSeconds);
			return;
		}
		if (mBackgroundEnabled && mBackground != null) mBackground.onUpdate(pSeconds);
		super.onManagedUpdate(pSeconds);
		if (child != null) child.onUpdate(pSeconds);
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		Scene child = mChildScene;
		if (child != null && (child.onSceneTouchEvent(pEvent) || mChildModalTouch)) return true;
		boolean down = pEvent.isActionDown();
		boolean handled = false;
		if (mBoundArea != null && !down) {
			ITouchArea area = mBoundArea;
			if (pEvent.isActionUp()) mBoundArea = null;
			handled = onAreaTouchEvent(pEvent, area);
		} else {
			mBoundArea = null;
			ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
			for (int i = areas.length - 1; i >= 0 && !handled; i--) {
				if (areas[i].contains(pEvent.getX(), pEvent.getY())) {
					if (mBoundArea == null && (down && mBindOnDown || pEvent.isActionMove() && mBindOnMove)) mBoundArea = areas[i];
					handled = onAreaTouchEvent(pEvent, areas[i]);
				}
			}
		}
		if (!handled && mOnSceneTouchListener != null) handled = mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
		return handled;
	}

	private boolean onAreaTouchEvent(TouchEvent pEvent, ITouchArea pArea) {
		float[] local = pArea.convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY());
		// Only the listener is asked; AndEngine's Scene first lets the area's own onAreaTouched
		// handle the event.
		return mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pEvent, pArea, local[0], local[1]);
	}
}
