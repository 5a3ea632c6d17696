/*
 * Follows a loaded app open ad for its AppOpenLoadCallback, reaching the manager and listener
 * through it. d sets AppOpenManager.isShowingAd. a clears manager.appOpenAd and the flag, calls
 * onAdDismissed, then the listener activity's onAdsSkipped. b logs the error and calls
 * onAdsSkipped without clearing either.
 */
package ads;

import android.util.Log;

import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;

import util.TextUtils;

public class AppOpenShowCallback extends a5.l_2 {

    public final AppOpenLoadCallback loadCallback;

    public AppOpenShowCallback(AppOpenLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a() { loadCallback.manager.appOpenAd = null; AppOpenManager.isShowingAd = false; loadCallback.manager.onAdDismissed(); loadCallback.listener.activity.onAdsSkipped(); }
    @Override public void d() { AppOpenManager.isShowingAd = true; }

    @Override
    public void b(a5.a error) {
        Log.e("AppOpenManager", TextUtils.startBuilder("onAdFailedToShowFullScreenContent: ").append(error.b).toString());
        loadCallback.listener.activity.onAdsSkipped();
    }
}
