// Stand-in for AndEngine's ScaleModifier: scales an entity evenly about its centre.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float duration, float from, float to) {
		super(duration, from, to, null, null);
	}

	@Override
	protected void apply(IEntity entity, float value) {
		entity.setScale(value);
	}
}
