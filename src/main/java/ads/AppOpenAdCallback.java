package ads;

import android.app.Activity;
import android.util.Log;

import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;

import util.TextUtils;

/**
 * Callback for the GreedyGame app open ad; every failure or close path ends by telling the
 * activity the ad flow is over.
 */
public class AppOpenAdCallback implements m8.b {

    public final AppOpenManager manager;
    public final AppOpenManager.AdListener listener;

    public AppOpenAdCallback(AppOpenManager manager, AppOpenManager.AdListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

        @Override public void g() {}
        @Override
        public void h() { Log.e("AppOpenManager", "onAdShowFailed: "); ((AppOpenCallback) listener).onComplete(); }
        @Override
        public void e() { ((AppOpenCallback) listener).activity.onAdsSkipped(); manager.onGreedyAdClosed(); }
        @Override
        public void b() {
            Activity activity = manager.currentActivity;
            l8.i_2 appOpenInstance = m8.c.a;
            m8.c.a.e(activity);
            // Throws ArithmeticException if appOpenId is empty; the caller only loads when the
            // list is non-empty.
            AdsManager.ggAppOpenIndex = (AdsManager.ggAppOpenIndex + 1) % AdsManager.config.gg.appOpenId.size();
        }

        @Override
        public void a(q8.a error) {
            Log.e("AppOpenManager", TextUtils.startBuilder("onAdLoadFailed: ").append(error.name()).toString());
            ((AppOpenCallback) listener).activity.onAdsSkipped();
        }
}
