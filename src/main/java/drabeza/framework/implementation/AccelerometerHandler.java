package drabeza.framework.implementation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake: at least three strong changes, each less than 200 ms after the last, all within
 * 400 ms of the first.
 */
public class AccelerometerHandler implements SensorEventListener {
	// TODO find appropriate values to magic numbers
	private static final int MIN_FORCE = 10;
	private static final int MIN_DIRECTION_CHANGE = 3;
	private static final int MAX_PAUSE_BETHWEEN_DIRECTION_CHANGE = 200;
	private static final int MAX_TOTAL_DURATION_OF_SHAKE = 400;

	private long mFirstDirectionChangeTime = 0;
	private long mLastDirectionChangeTime;
	private int mDirectionChangeCount = 0;

	private float lastX = 0;
	private float lastY = 0;
	private float lastZ = 0;

	private boolean shakedItMama = false;

	/**
	 * Registers only if an accelerometer exists; without one no shake is ever reported.
	 */
	public AccelerometerHandler(Context context) {
		// get a reference to a SensorManager
		SensorManager sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);

		// is there an accelerometer present?
		if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
			Sensor accelerometer = sensorManager.getSensorList(
					Sensor.TYPE_ACCELEROMETER).get(0);
			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		// get sensor data
		float x = se.values[0];
		float y = se.values[1];
		float z = se.values[2];
		// Compares the sum of the three axes with the stored sum, so the force is the change in
		// that total, not per axis.
		float mAccel = Math.abs((x + y + z) - (lastX + lastY + lastZ));
		if (mAccel > MIN_FORCE) {

			long now = System.currentTimeMillis();

			// store first movement time
			if (mFirstDirectionChangeTime == 0) {
				mFirstDirectionChangeTime = now;
				mLastDirectionChangeTime = now;
			}

			// check if the last movement was not long ago
			long lastChangeWasAgo = now - mLastDirectionChangeTime;
			// A gap of 200 ms or more abandons the shake, and the change that ended it is not
			// counted toward a new one.
			if (lastChangeWasAgo < MAX_PAUSE_BETHWEEN_DIRECTION_CHANGE) {

				// store last movement time
				mLastDirectionChangeTime = now;

				// store how often direction changed
				mDirectionChangeCount++;

				// check if that was the third change (min_dir_change==3)
				if (mDirectionChangeCount >= MIN_DIRECTION_CHANGE) {

					// check total duration
					long totalDuration = now - mFirstDirectionChangeTime;
					// A shake taking 400 ms or more keeps counting without firing until a gap
					// resets it.
					if (totalDuration < MAX_TOTAL_DURATION_OF_SHAKE) {

						shakedItMama = true;

						resetShakeParameters();
					}
				}

			} else {
				resetShakeParameters();
			}
		}
		// store the reading as the sum that the next one is compared with
		lastX = x;
		lastY = y;
		lastZ = z;
	}

	private void resetShakeParameters() {

		mFirstDirectionChangeTime = 0;
		mDirectionChangeCount = 0;
		mLastDirectionChangeTime = 0;
	}

	@Override
	public void onAccuracyChanged(Sensor s, int acc) {
	}

	public float getAccelX() {
		return lastX;
	}

	public float getAccelY() {
		return lastY;
	}

	public float getAccelZ() {
		return lastZ;
	}

	/**
	 * Reading the flag clears it, so each shake is reported only once.
	 */
	public boolean getAccelShakeState() {
		boolean currentState = shakedItMama;
		shakedItMama = false;
		return currentState;
	}
}
