/*
 * On its a() error hook it logs, finishes the splash and clears AdsManager.interstitial. On b() it
 * casts the object, gives it a FinishAdListener via b(), calls d(activity) on it and advances
 * interstitialIndex modulo the AdMob unit count.
 */
package ads;

import android.util.Log;

public class FinishInterstitialCallback extends k5.b {
    public final SplashFinisher splashListener;
    public final AdActivity activity;

    public FinishInterstitialCallback(SplashFinisher callback,AdActivity activity) {
        this.splashListener = callback;
        this.activity = activity;
    }

    @Override
    public void a(a5.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        splashListener.splash.finish();
        AdsManager.interstitial = null;
    }

    @Override
    public void b(Object loadedAd) {
        k5.a ad = (k5.a) loadedAd;
        ad.b(new FinishAdListener(this));
        ad.d(activity);
        AdsManager.interstitialIndex = (AdsManager.interstitialIndex + 1) % AdsManager.config.adMob.interstitialAd.size();
    }
}
