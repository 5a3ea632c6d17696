/*
 * On its a() error hook it logs, calls dismissLoadingDialog, advances activityIndex and starts the
 * intent. On b() it casts the object, calls d(activity), advances interstitialIndex and passes an
 * AdStartIntentListener via b(); that listener later starts the intent.
 */
package ads;

import android.content.Intent;
import android.util.Log;

public class InterstitialIntentCallback extends k5.b {

    public final AdActivity activity;
    public final Intent intent;

    public InterstitialIntentCallback(AdActivity activity,Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(a5.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void b(Object loadedAd) {
        k5.a ad = (k5.a) loadedAd;
        ad.d(activity);
        AdsManager.interstitialIndex = (AdsManager.interstitialIndex + 1) % AdsManager.config.adMob.interstitialAd.size();
        ad.b(new AdStartIntentListener(this));
    }

}
