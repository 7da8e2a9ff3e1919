// Stand-in for AndEngine's MoveXModifier: moves an entity along X, optionally eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's, there is no constructor taking both a listener and an ease function.
 */
public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float duration, float from, float to) {
		super(duration, from, to, null, null);
	}

	public MoveXModifier(float duration, float from, float to, IEaseFunction ease) {
		super(duration, from, to, ease, null);
	}

	public MoveXModifier(float duration, float from, float to, IEntityModifierListener listener) {
		super(duration, from, to, null, listener);
	}

	@Override
	protected void apply(IEntity entity, float value) {
		entity.setX(value);
	}
}
