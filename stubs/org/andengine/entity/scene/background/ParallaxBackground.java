// Stand-in for AndEngine (GLES2): parallax background. No GL, no drawing, no sound device.
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import org.andengine.entity.Entity;

public class ParallaxBackground extends Background {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<>();
	protected float mParallaxValue;

	public ParallaxBackground(float pRed, float pGreen, float pBlue) { super(pRed, pGreen, pBlue); }
	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) { mParallaxEntities.add(pParallaxEntity); }

	@Override
	public void onUpdate(float pSeconds) {
		for (ParallaxEntity e : mParallaxEntities) e.mShape.onUpdate(pSeconds);
	}

	public static class ParallaxEntity {
		Entity mShape;

		/**
		 * Drops pParallaxFactor, which AndEngine keeps to scroll this shape when drawing.
		 */
		public ParallaxEntity(float pParallaxFactor, Entity pShape) {
			mShape = pShape;
		}
	}
}
