// Stand-in for AndEngine's ExpireParticleInitializer: each particle disappears after a fixed lifetime.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.SpriteParticleSystem.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer implements IParticleInitializer {
	private final float lifetime;

	public ExpireParticleInitializer(float lifetime) {
		this.lifetime = lifetime;
	}

	@Override
	public void onInitializeParticle(Particle particle) {
		particle.lifetime = lifetime;
	}
}
