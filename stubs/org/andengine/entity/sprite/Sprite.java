/*
 * Stand-in for AndEngine's Sprite: a rectangle of a texture region that can be a touch area. Hit
 * tests and collisions use its bounds transformed to scene coordinates; at scale 0 it never hits.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final float width, height;

	public Sprite(float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	public Sprite(float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vertexBufferObjectManager);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	protected float getRotationCenterX() {
		return width / 2;
	}

	@Override
	protected float getRotationCenterY() {
		return height / 2;
	}

	/** The scene bounds: minimum x, minimum y, maximum x, maximum y of the transformed corners. */
	private float[] getSceneBounds() {
		float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (float[] corner : new float[][] { { 0, 0 }, { width, 0 }, { 0, height }, { width, height } }) {
			float[] point = convertLocalToSceneCoordinates(corner[0], corner[1]);
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.min(bounds[1], point[1]);
			bounds[2] = Math.max(bounds[2], point[0]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}

	/**
	 * This tests the box around the transformed corners, so a rotated sprite is hit outside its
	 * rectangle, while AndEngine tests the rectangle itself.
	 */
	public boolean contains(float x, float y) {
		float[] bounds = getSceneBounds();
		return bounds[0] < bounds[2] && bounds[1] < bounds[3]
				&& x >= bounds[0] && x <= bounds[2] && y >= bounds[1] && y <= bounds[3];
	}

	public boolean collidesWith(Sprite other) {
		float[] bounds = getSceneBounds(), otherBounds = other.getSceneBounds();
		return bounds[0] <= otherBounds[2] && otherBounds[0] <= bounds[2]
				&& bounds[1] <= otherBounds[3] && otherBounds[1] <= bounds[3];
	}

	/** x and y are the touch in scene coordinates. */
	public boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		return false;
	}
}
