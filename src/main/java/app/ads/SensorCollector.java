/*
 * Sensor listener that writes readings into collections its creator passes in. It appends a copy
 * of each accelerometer and gyroscope sample to a list that is safe to read from other threads. It
 * overwrites slot 0 with the latest pressure value and with the magnetic field's magnitude. Other
 * sensor types are ignored.
 */
package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorCollector implements SensorEventListener {
    public final CopyOnWriteArrayList accelerationSamples;
    public final float[] magneticMagnitude;
    public final CopyOnWriteArrayList gyroSamples;
    public final float[] pressureReadings;

    public SensorCollector(CopyOnWriteArrayList accelerationSamples, CopyOnWriteArrayList gyroSamples, float[] pressureReadings, float[] magneticMagnitude) {
        this.accelerationSamples = accelerationSamples;
        this.gyroSamples = gyroSamples;
        this.pressureReadings = pressureReadings;
        this.magneticMagnitude = magneticMagnitude;
    }

    /**
     * Accuracy changes are not recorded.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                float[] values = event.values;
                // Cloned because the framework may reuse the event's values array, so keeping the
                // array itself could change earlier samples.
                accelerationSamples.add(values.clone());
                break;
            case Sensor.TYPE_GYROSCOPE:
                values = event.values;
                gyroSamples.add(values.clone());
                break;
            case Sensor.TYPE_PRESSURE:
                // Keeps only the latest reading; the array must have at least one slot.
                pressureReadings[0] = event.values[0];
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                // Euclidean length of the three-axis field vector. For example, (3, 4, 0) gives
                // sqrt(9 + 16 + 0) = 5.
                magneticMagnitude[0] = (float) Math.sqrt(
                        (event.values[0] * event.values[0]) +
                                (event.values[1] * event.values[1]) +
                                (event.values[2] * event.values[2]));
                break;
        }
    }
}
