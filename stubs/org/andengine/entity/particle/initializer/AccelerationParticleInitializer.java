// Stand-in for AndEngine's AccelerationParticleInitializer: gives each particle a constant acceleration.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.SpriteParticleSystem.Particle;

public class AccelerationParticleInitializer implements IParticleInitializer {
	private final float accelerationX, accelerationY;

	public AccelerationParticleInitializer(float accelerationX, float accelerationY) {
		this.accelerationX = accelerationX;
		this.accelerationY = accelerationY;
	}

	@Override
	public void onInitializeParticle(Particle particle) {
		particle.accelerationX = accelerationX;
		particle.accelerationY = accelerationY;
	}
}
