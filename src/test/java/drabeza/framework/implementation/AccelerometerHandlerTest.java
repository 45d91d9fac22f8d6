/*
 * Feeds accelerometer readings through Robolectric's shadow sensor manager to an
 * AccelerometerHandler and checks what it reports. A run of large swings is expected to be one
 * shake, seen only once, while steady readings give no shake and are reported back axis by axis.
 */
package drabeza.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Shakes and readings from an accelerometer on the context.
 */
@RunWith(RobolectricTestRunner.class)
public class AccelerometerHandlerTest {
	private ShadowSensorManager sensors;
	private Sensor accelerometer;
	private AccelerometerHandler handler;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before the handler is built; the assert then checks that building
		// the handler alone made it a listener.
		sensors.addSensor(accelerometer);
		handler = new AccelerometerHandler(context);
		assertTrue(sensors.hasListener(handler));
	}

	private void reading(float x, float y, float z) {
		sensors.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, z }).build());
	}

	@Test
	public void aBurstOfStrongChangesIsOneShake() {
		reading(20, 0, 0);
		reading(0, 0, 0);
		reading(20, 0, 0);
		reading(0, 0, 0);
		assertTrue(handler.getAccelShakeState());
		// The second read is false, so reading the shake state clears it.
		assertFalse(handler.getAccelShakeState());
	}

	@Test
	public void aSteadyReadingIsNoShakeAndIsReportedBack() {
		for (int i = 0; i < 6; i++)
			reading(30, 25, -15);
		assertFalse(handler.getAccelShakeState());
		assertEquals(30f, handler.getAccelX(), 0f);
		assertEquals(25f, handler.getAccelY(), 0f);
		assertEquals(-15f, handler.getAccelZ(), 0f);
	}
}
