/* Stand-in for AndEngine's PointParticleEmitter: keeps the point particles come from. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private float centerX, centerY;

	public void setCenter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}
}
