/*
 * Sensor listener that sorts each event into two states by values[1] and clears the activity's
 * userRotated flag on a state change while the player is not locked; the first event always counts
 * as a change.
 */
package playerlisteners;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;

public class ProximitySensorListener implements SensorEventListener {

    public final UmvalPlayerActivity activity;

    // -1 until the first event, then 0 or 1 depending on the y-axis reading
    public int lastState;

    public ProximitySensorListener(UmvalPlayerActivity activity) {
        this.activity = activity;
        lastState = -1;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        float[] values = sensorEvent.values;
        // A magnitude of 6.5 or more on either side is state 0 and anything between is state 1;
        // e.g. -7.0 gives 0 and 3.0 gives 1.
        if (values[1] >= 6.5 || values[1] <= -6.5) {
            if (lastState != 0 && !activity.locked && activity.userRotated) {
                activity.userRotated = false;
            }
            lastState = 0;
        } else {
            if (lastState != 1 && !activity.locked && activity.userRotated) {
                activity.userRotated = false;
            }
            lastState = 1;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
