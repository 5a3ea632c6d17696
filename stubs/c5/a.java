package c5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: AppOpenAd. Every
 * load ends in the callback's failure (no fill), so no instance is ever made. */
public abstract class a {

    public static void a(Context context, String adUnitId, a5.f_2 request, int orientation, a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new a5.m_2()));
    }

    public abstract void b(a5.l_2 callback);

    public abstract void c(Activity activity);

    /* AppOpenAdLoadCallback: loaded, failed to load. */
    public abstract static class a_2 {
        public void b(Object ad) {
        }

        public void a(a5.m_2 error) {
        }
    }
}
