// Stand-in for AndEngine's MoveYModifier: moves an entity along Y, optionally eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's, there is no constructor taking both a listener and an ease function.
 */
public class MoveYModifier extends EntityModifier {
	public MoveYModifier(float duration, float from, float to) {
		super(duration, from, to, null, null);
	}

	public MoveYModifier(float duration, float from, float to, IEaseFunction ease) {
		super(duration, from, to, ease, null);
	}

	public MoveYModifier(float duration, float from, float to, IEntityModifierListener listener) {
		super(duration, from, to, null, listener);
	}

	@Override
	protected void apply(IEntity entity, float value) {
		entity.setY(value);
	}
}
