// Stand-in for AndEngine's VelocityParticleInitializer: gives each particle a random velocity within the ranges.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.SpriteParticleSystem.Particle;
import org.andengine.util.math.MathUtils;

public class VelocityParticleInitializer implements IParticleInitializer {
	private final float minVelocityX, maxVelocityX, minVelocityY, maxVelocityY;

	public VelocityParticleInitializer(float minVelocityX, float maxVelocityX, float minVelocityY, float maxVelocityY) {
		this.minVelocityX = minVelocityX;
		this.maxVelocityX = maxVelocityX;
		this.minVelocityY = minVelocityY;
		this.maxVelocityY = maxVelocityY;
	}

	@Override
	public void onInitializeParticle(Particle particle) {
		particle.velocityX = MathUtils.random(minVelocityX, maxVelocityX);
		particle.velocityY = MathUtils.random(minVelocityY, maxVelocityY);
	}
}
