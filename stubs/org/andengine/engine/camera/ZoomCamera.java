/* Stand-in for AndEngine's ZoomCamera; the game never zooms, so it is the plain camera. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
