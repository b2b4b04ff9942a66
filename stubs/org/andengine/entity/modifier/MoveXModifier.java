/* Stand-in for AndEngine's MoveXModifier: moves the entity's x from one value to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(float duration, float fromX, float toX) {
		this(duration, fromX, toX, null);
	}

	public MoveXModifier(float duration, float fromX, float toX, IEntityModifierListener listener) {
		super(duration, fromX, toX, listener);
	}

	@Override
	protected void onSetValue(IEntity item, float value) {
		item.setX(value);
	}
}
