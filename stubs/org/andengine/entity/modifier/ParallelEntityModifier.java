/* Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together until all are finished. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] modifiers;

	public ParallelEntityModifier(IEntityModifier... modifiers) {
		// This accepts an empty list, while AndEngine throws IllegalArgumentException.
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(float seconds, IEntity item) {
		float used = 0;
		for (IEntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(seconds, item));
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier modifier : modifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
