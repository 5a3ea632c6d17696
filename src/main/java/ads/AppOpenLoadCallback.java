/*
 * Receives the result of the Admob app open request made in AdActivity. On b it stores the loaded
 * object as manager.appOpenAd, attaches an AppOpenShowCallback, calls c with
 * manager.currentActivity and advances adMobAppOpenIndex; with two ids, 1 wraps to 0. On a it logs
 * the error and ends the flow through listener.onComplete.
 */
package ads;

import android.util.Log;

import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;

import util.TextUtils;

public class AppOpenLoadCallback extends c5.a.a_2 {

    public final AppOpenManager manager;
    public final AppOpenCallback listener;

    public AppOpenLoadCallback(AppOpenManager manager, AppOpenCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void b(Object loaded) {
        c5.a appOpenAd = (c5.a) loaded;
        manager.appOpenAd = appOpenAd;
        appOpenAd.b(new AppOpenShowCallback(this));
        manager.appOpenAd.c(manager.currentActivity);
        AdsManager.adMobAppOpenIndex = (AdsManager.adMobAppOpenIndex + 1) % AdsManager.config.adMob.appOpenId.size();
    }

    @Override
    public void a(a5.m_2 error) {
        Log.e("AppOpenManager", TextUtils.startBuilder("onAdFailedToLoad: ").append(error.b).toString());
        listener.onComplete();
    }
}
