/* Stand-in for AndEngine's RotationModifier: moves the entity's rotation from one value to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(float duration, float fromRotation, float toRotation) {
		this(duration, fromRotation, toRotation, null);
	}

	public RotationModifier(float duration, float fromRotation, float toRotation, IEntityModifierListener listener) {
		super(duration, fromRotation, toRotation, listener);
	}

	@Override
	protected void onSetValue(IEntity item, float value) {
		item.setRotation(value);
	}
}
