package com.alvotro.cottoncandymaker.scenes;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/*package*/ class ShakeSensorListener implements SensorEventListener 
{

	final PourFlavorScene scene;

	ShakeSensorListener(final PourFlavorScene scene)
	{
		this.scene = scene;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// Not needed
	}

	/**
	 * Only the x axis is tested; a reading above 6 m/s² triggers it. Stopping the listener makes
	 * it one-shot, since zeroing the value affects only this event.
	 */
	public void onSensorChanged(SensorEvent event) 
	{
		//If we detect a shake then rotate the Flavor jar down 90 degrees

		//Shake threshold on the x axis
		if (event.values[0] > 6)
		{
			//Lets only do this once
			event.values[0] = 0;

			//AND stop listening for it.
			scene.stopShakeListening();

			//Now unregister the touch area
			scene.unregisterTouchArea(scene.flavorSprite);

			//Lets rotate the flavor down
			scene.tiltFlavorDown();
		}
	}
};
