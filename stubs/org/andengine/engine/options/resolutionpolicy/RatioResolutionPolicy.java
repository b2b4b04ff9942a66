/* Stand-in for AndEngine's RatioResolutionPolicy: keeps the ratio it is given. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float ratio;

	public RatioResolutionPolicy(float width, float height) {
		this.ratio = width / height;
	}
}
