// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	public AlphaModifier(float duration, float from, float to, IEntityModifierListener listener) {
		super(duration, from, to, null, listener);
	}

	@Override
	protected void apply(IEntity entity, float value) {
		entity.setAlpha(value);
	}
}
