/*
 * GG listener that continues navigation: a(), e() and h() each advance activityIndex modulo
 * activityCount and start the stored intent. b() and g() do nothing, so unlike
 * GGInterstitialIntentListener it never calls into the ad or dismissLoadingDialog.
 */
package ads;

import android.content.Intent;

public class GGIntentListener implements o8.a {

    public final AdActivity activity;
    public final Intent intent;

    public GGIntentListener(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(q8.a errorCode) {
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
    }
}
