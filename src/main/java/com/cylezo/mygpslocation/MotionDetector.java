/*
 * Detects device motion from the accelerometer. Between start and stop the sensor manager calls
 * onSensorChanged, which strips gravity from each reading. When the remaining acceleration is
 * above a threshold, it records a millisecond timestamp. hasRecentMotion then drops timestamps
 * older than three seconds and reports whether any remain. Timestamps come from the injected
 * NanoClock.
 */
package com.cylezo.mygpslocation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class MotionDetector implements SensorEventListener {

    /**
     * Window length in milliseconds used by hasRecentMotion.
     */
    private static final long TIME_INTERVAL = 3000L;
    /**
     * Running gravity estimate per axis. It starts at zero, so the first readings count almost
     * fully as motion until the estimate settles.
     */
    private final float[] gravity = new float[3];
    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Queue<Long> recentMotions;
    private final NanoClock clock;

    public MotionDetector(final Context context, final NanoClock clock) {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        recentMotions = new LinkedList<>();
        this.clock = clock;
    }

    private long currentTimeMillis() {
        final long nanoTime = clock.nanoTime();
        return TimeUnit.NANOSECONDS.toMillis(nanoTime);
    }

    void filterAcceleration(final float x, final float y, final float z) {
        // Isolate the force of gravity with the low-pass filter.
        final float gravityEstimationFactor = 0.8f;
        final float lowPassFilterFactor = 1f - gravityEstimationFactor;
        // Each axis becomes 0.8 of the old estimate plus 0.2 of the new reading. Starting from
        // zero, a steady x of 10 gives estimates 2, 3.6, 4.88 and so on toward 10.
        gravity[0] = gravityEstimationFactor * gravity[0] + lowPassFilterFactor * x;
        gravity[1] = gravityEstimationFactor * gravity[1] + lowPassFilterFactor * y;
        gravity[2] = gravityEstimationFactor * gravity[2] + lowPassFilterFactor * z;

        // Remove the gravity contribution with the high-pass filter.
        final float motionX = x - gravity[0];
        final float motionY = y - gravity[1];
        final float motionZ = z - gravity[2];

        final double newMagnitude = Math.sqrt(
                motionX * motionX + motionY * motionY + motionZ * motionZ);

        // Each reading with magnitude above 0.3 adds one timestamp. The queue grows with every
        // moving sample until hasRecentMotion trims it.
        if (newMagnitude > 0.3f) {
            recentMotions.add(currentTimeMillis());
        }
    }

    public boolean hasRecentMotion() {
        final long currentTime = currentTimeMillis();
        final long timeThreshold = currentTime - TIME_INTERVAL;
        while (!recentMotions.isEmpty()) {
            final Long oldestTime = recentMotions.peek();
            // Entries at or after the threshold stay. At now 10000 ms the threshold is 7000, so
            // 6999 is polled and 7000 kept. The loop stops at the first kept entry and does not
            // look further back in the queue.
            if (oldestTime == null || oldestTime >= timeThreshold) {
                break;
            }
            recentMotions.poll();
        }
        return !recentMotions.isEmpty();
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        final float[] values = event.values;
        filterAcceleration(values[0], values[1], values[2]);
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        // do nothing
    }

    public interface NanoClock {

        long nanoTime();
    }
}
