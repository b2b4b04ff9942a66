/*
 * Stand-in for AndEngine's Entity: position, scale and rotation about the rotation centre, alpha,
 * children in parent coordinates, entity modifiers and update handlers advanced by each frame.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY;
	private float rotation, scale = 1, alpha = 1;
	private boolean ignoreUpdate;
	private Entity parent;
	private final List<Entity> children = new ArrayList<Entity>();
	private final List<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setX(float x) {
		mX = x;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getRotation() {
		return rotation;
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getScale() {
		return scale;
	}

	@Override
	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getAlpha() {
		return alpha;
	}

	@Override
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	protected float getRotationCenterX() {
		return 0;
	}

	protected float getRotationCenterY() {
		return 0;
	}

	/** Local coordinates to the root's: scaled and rotated about the centre, moved by x and y, then by each parent. */
	public float[] convertLocalToSceneCoordinates(float x, float y) {
		float centerX = getRotationCenterX(), centerY = getRotationCenterY();
		double radians = Math.toRadians(rotation);
		float dx = (x - centerX) * scale, dy = (y - centerY) * scale;
		float parentX = (float) (dx * Math.cos(radians) - dy * Math.sin(radians)) + centerX + mX;
		float parentY = (float) (dx * Math.sin(radians) + dy * Math.cos(radians)) + centerY + mY;
		return parent == null ? new float[] { parentX, parentY } : parent.convertLocalToSceneCoordinates(parentX, parentY);
	}

	/**
	 * A child that already has a parent is taken over and also stays in the old parent's child
	 * list, where AndEngine throws an IllegalStateException.
	 */
	public void attachChild(Entity child) {
		child.parent = this;
		children.add(child);
	}

	public boolean hasParent() {
		return parent != null;
	}

	public void detachSelf() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	public void registerEntityModifier(IEntityModifier entityModifier) {
		entityModifiers.add(entityModifier);
	}

	public int getEntityModifierCount() {
		return entityModifiers.size();
	}

	public void clearEntityModifiers() {
		entityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.remove(updateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	public void setIgnoreUpdate(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public void setCullingEnabled(boolean cullingEnabled) {
		// Nothing is drawn, so there is nothing to cull.
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (!ignoreUpdate) {
			onManagedUpdate(secondsElapsed);
		}
	}

	/** Modifiers, then update handlers, then children; what a listener adds runs from the next frame. */
	protected void onManagedUpdate(float secondsElapsed) {
		for (IEntityModifier entityModifier : new ArrayList<IEntityModifier>(entityModifiers)) {
			if (entityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(secondsElapsed, this);
				if (entityModifier.isFinished()) {
					entityModifiers.remove(entityModifier);
				}
			}
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			if (updateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(secondsElapsed);
			}
		}
		for (Entity child : new ArrayList<Entity>(children)) {
			child.onUpdate(secondsElapsed);
		}
	}

	@Override
	public void reset() {
		ignoreUpdate = false;
		rotation = 0;
		scale = 1;
		alpha = 1;
		for (IEntityModifier entityModifier : entityModifiers) {
			entityModifier.reset();
		}
		for (Entity child : children) {
			child.reset();
		}
	}
}
