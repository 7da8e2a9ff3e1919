// Stand-in for AndEngine's DelayModifier: changes nothing, only tells its listener when the time is up.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, 0, 0, null, listener);
	}

	@Override
	protected void apply(IEntity entity, float value) {
	}
}
