/* Stand-in for AndEngine's ScaleModifier: moves the entity's scale from one value to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(float duration, float fromScale, float toScale) {
		this(duration, fromScale, toScale, null);
	}

	public ScaleModifier(float duration, float fromScale, float toScale, IEntityModifierListener listener) {
		super(duration, fromScale, toScale, listener);
	}

	@Override
	protected void onSetValue(IEntity item, float value) {
		item.setScale(value);
	}
}
