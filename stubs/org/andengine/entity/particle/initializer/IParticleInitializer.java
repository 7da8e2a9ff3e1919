// Stand-in for AndEngine's IParticleInitializer: sets up each particle as it spawns.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.SpriteParticleSystem.Particle;

public interface IParticleInitializer {
	void onInitializeParticle(Particle particle);
}
