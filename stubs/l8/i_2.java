package l8;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the app-open
 * ads. Every load ends in the listener's failure (no fill), so nothing is ever shown. */
public class i_2 {
    private m8.b listener;

    public void f(m8.b listener) {
        this.listener = listener;
    }

    public void b(String unitId) {
        m8.b current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.a(q8.a.NO_FILL));
        }
    }

    public void e(Activity activity) {
        if (listener != null) {
            listener.h();
        }
    }
}
