// Stand-in for AndEngine's PointParticleEmitter: particles start at one point.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private final float x, y;

	public PointParticleEmitter(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
