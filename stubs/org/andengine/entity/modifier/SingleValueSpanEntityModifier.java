/* Stand-in for AndEngine's SingleValueSpanEntityModifier: goes linearly from one value to another over its duration and ends on the second. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float duration, fromValue, toValue;
	private final IEntityModifierListener listener;
	private float secondsElapsed;
	private boolean started, finished;

	protected SingleValueSpanEntityModifier(float duration, float fromValue, float toValue, IEntityModifierListener listener) {
		this.duration = duration;
		this.fromValue = fromValue;
		this.toValue = toValue;
		this.listener = listener;
	}

	protected abstract void onSetValue(IEntity item, float value);

	@Override
	public float onUpdate(float seconds, IEntity item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			onSetValue(item, fromValue);
			if (listener != null) {
				listener.onModifierStarted(this, item);
			}
		}
		float used = Math.min(seconds, duration - secondsElapsed);
		secondsElapsed += used;
		if (secondsElapsed >= duration) {
			finished = true;
			onSetValue(item, toValue);
			if (listener != null) {
				listener.onModifierFinished(this, item);
			}
		} else {
			onSetValue(item, fromValue + (toValue - fromValue) * secondsElapsed / duration);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		started = false;
		finished = false;
	}
}
