// Stand-in for AndEngine's RotationAtModifier: rotates an entity about a given local centre.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's, no constructor takes an ease function, so the rotation is always linear.
 */
public class RotationAtModifier extends EntityModifier {
	private final float centerX, centerY;

	public RotationAtModifier(float duration, float from, float to, float centerX, float centerY) {
		this(duration, from, to, centerX, centerY, null);
	}

	public RotationAtModifier(float duration, float from, float to, float centerX, float centerY, IEntityModifierListener listener) {
		super(duration, from, to, null, listener);
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void apply(IEntity entity, float value) {
		entity.setRotationCenter(centerX, centerY);
		entity.setRotation(value);
	}
}
