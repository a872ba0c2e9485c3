// Stand-in for AndEngine (GLES2): resolution policy, accepted and ignored. No GL, no drawing, no sound device.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {}
}
