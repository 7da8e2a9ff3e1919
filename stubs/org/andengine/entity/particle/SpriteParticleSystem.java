// Stand-in for AndEngine's SpriteParticleSystem: spawns moving particles at an emitter and draws the region at each.
package org.andengine.entity.particle;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

/**
 * Unlike AndEngine's, whose particles are Sprite entities changed by particle modifiers, particles
 * here are plain points with velocity, acceleration and lifetime. No particle modifiers can be
 * added. Every particle is drawn at the region's size in the system's one colour and alpha. Only a
 * PointParticleEmitter is accepted as the emitter.
 */
public class SpriteParticleSystem extends Entity {
	public static class Particle {
		public float x, y, velocityX, velocityY, accelerationX, accelerationY, age;
		public float lifetime = Float.POSITIVE_INFINITY;
	}

	private final PointParticleEmitter emitter;
	private final float rateMin, rateMax;
	private final int maxParticles;
	private final ITextureRegion region;
	private final List<IParticleInitializer> initializers = new ArrayList<>();
	private final List<Particle> particles = new ArrayList<>();
	private boolean spawnEnabled = true;
	private float pendingSpawns;

	public SpriteParticleSystem(PointParticleEmitter emitter, float rateMin, float rateMax, int maxParticles, ITextureRegion region,
			VertexBufferObjectManager vertexBufferObjectManager) {
		this.emitter = emitter;
		this.rateMin = rateMin;
		this.rateMax = rateMax;
		this.maxParticles = maxParticles;
		this.region = region;
	}

	public void addParticleInitializer(IParticleInitializer initializer) {
		initializers.add(initializer);
	}

	public void setParticlesSpawnEnabled(boolean enabled) {
		spawnEnabled = enabled;
	}

	public boolean isParticlesSpawnEnabled() {
		return spawnEnabled;
	}

	// Particles alive now.
	public int getParticleCount() {
		return particles.size();
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		for (Iterator<Particle> it = particles.iterator(); it.hasNext();) {
			Particle particle = it.next();
			particle.age += secondsElapsed;
			if (particle.age >= particle.lifetime) {
				it.remove();
				continue;
			}
			particle.velocityX += particle.accelerationX * secondsElapsed;
			particle.velocityY += particle.accelerationY * secondsElapsed;
			particle.x += particle.velocityX * secondsElapsed;
			particle.y += particle.velocityY * secondsElapsed;
		}
		if (spawnEnabled) {
			pendingSpawns += secondsElapsed * MathUtils.random(rateMin, rateMax);
			for (; pendingSpawns >= 1; pendingSpawns--) {
				if (particles.size() < maxParticles) {
					spawn();
				}
			}
		}
		super.onUpdate(secondsElapsed);
	}

	private void spawn() {
		Particle particle = new Particle();
		particle.x = emitter.getX();
		particle.y = emitter.getY();
		for (IParticleInitializer initializer : initializers) {
			initializer.onInitializeParticle(particle);
		}
		particles.add(particle);
	}

	@Override
	protected void draw(Canvas canvas) {
		Paint paint = newPaint();
		for (Particle particle : particles) {
			drawRegion(canvas, region, particle.x, particle.y, region.getWidth(), region.getHeight(), paint);
		}
	}
}
