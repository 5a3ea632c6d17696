/*
 * Passes the results of a GG app-open ad on to AppOpenManager and to the waiting AppOpenCallback.
 * The overridden methods log, complete the listener, skip ads on the listener's activity, or
 * advance the shared GG app-open unit index.
 */
package ads;

import android.util.Log;

import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;

import util.TextUtils;

public class GGAppOpenCallback implements m8.b {

    public final AppOpenManager manager;
    public final AppOpenCallback listener;

    public GGAppOpenCallback(AppOpenManager manager, AppOpenCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override public void g() {}
    @Override
    public void h() { Log.e("AppOpenManager", "onAdShowFailed: "); listener.onComplete(); }
    @Override
    public void e() { listener.activity.onAdsSkipped(); manager.onGreedyAdClosed(); }
    @Override
    public void b() {
        m8.c.a.e(manager.currentActivity);
        // Round-robin over the configured unit ids: with three ids, index 2 becomes 0. The list
        // must not be empty here, because a modulo by zero throws.
        AdsManager.ggAppOpenIndex = (AdsManager.ggAppOpenIndex + 1) % AdsManager.config.gg.appOpenId.size();
    }

    @Override
    public void a(q8.a error) {
        Log.e("AppOpenManager", TextUtils.startBuilder("onAdLoadFailed: ").append(error.name()).toString());
        listener.activity.onAdsSkipped();
    }
}
