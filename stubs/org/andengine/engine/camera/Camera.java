/* Stand-in for AndEngine's Camera: the visible rectangle of the world and the HUD drawn over it. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float xMin, yMin, width, height;
	private HUD hud;
	private boolean boundsEnabled;

	public Camera(float x, float y, float width, float height) {
		this.xMin = x;
		this.yMin = y;
		this.width = width;
		this.height = height;
	}

	public float getXMin() {
		return xMin;
	}

	public float getYMin() {
		return yMin;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(HUD hud) {
		this.hud = hud;
	}

	public void setBoundsEnabled(boolean boundsEnabled) {
		this.boundsEnabled = boundsEnabled;
	}
}
