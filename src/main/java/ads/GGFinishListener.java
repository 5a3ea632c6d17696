/*
 * GG listener for the splash step. b() calls ad.b(activity) and advances ggInterstitialIndex. The
 * error-carrying a() hook and the e() and h() hooks each call dismissLoadingDialog, advance
 * activityIndex and finish the splash, with a() and h() also logging; g() does nothing.
 */
package ads;

import android.util.Log;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

public class GGFinishListener implements o8.a {

    public final GGInterstitialAd ad;
    public final AdActivity activity;
    public final SplashFinisher splashListener;

    public GGFinishListener(GGInterstitialAd ad, AdActivity activity, SplashFinisher splashListener) {
        this.ad = ad;
        this.activity = activity;
        this.splashListener = splashListener;
    }

    @Override
    public void a(q8.a errorCode) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + errorCode.name());
        AdActivity.dismissLoadingDialog();
        // activityIndex advances on this path too, so the navigation counter moves whether or not
        // the ad was used.
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        splashListener.splash.finish();
    }

    @Override
    public void b() {
        // ggInterstitialIndex moves only here, so after an a() call the same GG unit is used next
        // time; with 2 units, index 1 wraps to 0.
        ad.b(activity);
        AdsManager.ggInterstitialIndex = (AdsManager.ggInterstitialIndex + 1) % AdsManager.config.gg.interstitialAd.size();
    }

    @Override
    public void e() {
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        splashListener.splash.finish();
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        splashListener.splash.finish();
    }
}
