/* Stand-in for AndEngine's LoopEntityModifier: runs its modifier again and again, forever. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		this.modifier = modifier;
	}

	@Override
	public float onUpdate(float seconds, IEntity item) {
		float used = 0;
		while (used < seconds) {
			float step = modifier.onUpdate(seconds - used, item);
			used += step;
			if (modifier.isFinished()) {
				modifier.reset();
			} else if (step == 0) {
				break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		modifier.reset();
	}
}
