// Stand-in for AndEngine's EntityModifier: moves one entity value from a start to an end value over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	private final float duration, from, to;
	private final IEaseFunction ease;
	private final IEntityModifierListener listener;
	private float elapsed;
	private boolean started, finished;

	protected EntityModifier(float duration, float from, float to, IEaseFunction ease, IEntityModifierListener listener) {
		this.duration = duration;
		this.from = from;
		this.to = to;
		this.ease = ease;
		this.listener = listener;
	}

	protected abstract void apply(IEntity entity, float value);

	@Override
	public float onUpdate(float secondsElapsed, IEntity entity) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.onModifierStarted(this, entity);
			}
		}
		if (secondsElapsed < duration - elapsed) {
			elapsed += secondsElapsed;
			float progress = ease == null ? elapsed / duration : ease.getPercentage(elapsed, duration);
			apply(entity, from + (to - from) * progress);
			return secondsElapsed;
		}
		float used = duration - elapsed;
		elapsed = duration;
		finished = true;
		apply(entity, to);
		if (listener != null) {
			listener.onModifierFinished(this, entity);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	@Override
	public float getDuration() {
		return duration;
	}
}
