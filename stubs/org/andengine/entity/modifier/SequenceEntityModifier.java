/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers in turn, handing on the time left over. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		// This accepts an empty list, while AndEngine throws IllegalArgumentException.
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(float seconds, IEntity item) {
		float used = 0;
		while (!isFinished() && (used < seconds || used == 0)) {
			used += modifiers[current].onUpdate(seconds - used, item);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return current == modifiers.length;
	}

	@Override
	public void reset() {
		current = 0;
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
