/*
 * GG listener that ends by starting the stored intent. b() calls ad.b(activity) and advances
 * ggInterstitialIndex modulo the GG unit count. a(), e() and h() each call dismissLoadingDialog,
 * advance activityIndex and start the intent; a() and h() also log.
 */
package ads;

import android.content.Intent;
import android.util.Log;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

public class GGInterstitialIntentListener implements o8.a {
    public final GGInterstitialAd ad;
    public final AdActivity activity;
    public final Intent intent;

    public GGInterstitialIntentListener(GGInterstitialAd ad, AdActivity activity, Intent intent) {
        this.ad = ad;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(q8.a errorCode) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + errorCode.name());
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void b() {
        ad.b(activity);
        // The index advances only in b(), so an a() call keeps the same unit for the next attempt;
        // with 3 GG units, index 2 wraps to 0.
        AdsManager.ggInterstitialIndex = (AdsManager.ggInterstitialIndex + 1) % AdsManager.config.gg.interstitialAd.size();
    }

    @Override
    public void e() {
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        activity.startActivity(intent);
    }
}
