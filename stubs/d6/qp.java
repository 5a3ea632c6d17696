package d6;

import android.content.Context;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the task that makes
 * a loader builder. */
public class qp {
    public qp(wp clientFactory, Context context, String adUnitId, n40 adapterCreator) {
    }

    public pq d(Context context, boolean retry) {
        return new pq();
    }
}
