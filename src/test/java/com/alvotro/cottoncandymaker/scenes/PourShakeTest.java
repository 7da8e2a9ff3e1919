/*
 * Feeds accelerometer events to the pour scene to check its shake threshold. An x reading of 5
 * leaves the jar upright and the listener in place. A reading of 7 tips the jar to -90 degrees,
 * starts the particles, removes the listener and keeps the next button off the scene. Five seconds
 * later pouring stops, the jar is upright again and the next spot leads to the stick scene.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class PourShakeTest {
	@Test
	public void aShakeTipsTheJarAndPoursTheFlavor() {
		Player player = new Player();
		SensorManager manager = (SensorManager) player.activity.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before pour(), so the scene can find one when it registers
		// its listener.
		shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		player.pour();
		// As in PourTapTest, the jar reacts only after this idle.
		player.idle(1.5);
		PourFlavorScene pour = PourFlavorScene.getInstance();
		ShadowSensorManager sensors = shadowOf(pour.sensorManager);

		shake(pour, 5);
		player.idle(1);
		assertEquals(0, pour.flavorSprite.getRotation(), 0);
		// The first listener is still registered, so the weak shake did not end listening.
		assertTrue(sensors.hasListener(sensors.getListeners().get(0)));

		shake(pour, 7);
		player.idle(1);
		assertEquals(-90, pour.flavorSprite.getRotation(), 0);
		assertTrue(pour.flavorParticles.isParticlesSpawnEnabled());
		assertTrue(sensors.getListeners().isEmpty());
		assertFalse(pour.nextButton.hasParent());

		player.idle(5);
		assertFalse(pour.flavorParticles.isParticlesSpawnEnabled());
		assertEquals(0, pour.flavorSprite.getRotation(), 0);
		player.tap(430, 673);
		assertSame(StickScene.getInstance(), player.scene());
	}

	/**
	 * Builds one event with the given x and zero y and z, and sends it to every listener on the
	 * scene's own sensor manager.
	 */
	private static void shake(PourFlavorScene pour, float x) {
		Sensor accelerometer = pour.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(pour.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 0, 0}).build());
	}
}
