/*
 * Callback set whose a() hook and error-carrying b() hook both advance AdsManager.activityIndex
 * and start the stored intent from the stored activity. a() clears AdsManager.interstitial before
 * starting the intent, b() clears it after, and d() does nothing.
 */
package ads;

import android.content.Intent;

public class AdCloseIntentListener extends a5.l_2 {
    public final AdActivity activity;
    public final Intent intent;

    public AdCloseIntentListener(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a() {
        // The counter wraps modulo config.activityCount, which ConfigLoadCallback sets to at least
        // 1; with activityCount 3, index 2 becomes 0.
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        AdsManager.interstitial = null;
        activity.startActivity(intent);
    }

    @Override
    public void b(a5.a adError) {
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
        AdsManager.interstitial = null;
    }

    @Override
    public void d() {
    }
}
