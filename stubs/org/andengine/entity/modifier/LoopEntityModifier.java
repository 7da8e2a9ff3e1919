// Stand-in for AndEngine's LoopEntityModifier: repeats a modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's, this takes no loop count and no listener: it always repeats and never
 * finishes.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		this.modifier = modifier;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity entity) {
		float used = 0;
		do {
			used += modifier.onUpdate(secondsElapsed - used, entity);
			if (!modifier.isFinished()) {
				break;
			}
			modifier.reset();
		} while (used < secondsElapsed && modifier.getDuration() > 0);
		return secondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		modifier.reset();
	}

	@Override
	public float getDuration() {
		return Float.POSITIVE_INFINITY;
	}
}
