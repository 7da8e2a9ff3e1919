// Stand-in for AndEngine's SequenceEntityModifier: runs modifiers one after another, passing leftover time on.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's, this takes no listener, so neither the sequence nor its steps report
 * starting or finishing.
 */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] modifiers;
	private int index;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity entity) {
		float used = 0;
		while (index < modifiers.length) {
			used += modifiers[index].onUpdate(secondsElapsed - used, entity);
			if (!modifiers[index].isFinished()) {
				break;
			}
			index++;
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return index >= modifiers.length;
	}

	@Override
	public void reset() {
		index = 0;
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (IEntityModifier modifier : modifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}
}
