// Stand-in for AndEngine (GLES2): touch area. No GL, no drawing, no sound device.
package org.andengine.entity.scene;

public interface ITouchArea {
	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
