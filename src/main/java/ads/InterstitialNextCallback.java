package ads;

import android.util.Log;

/**
 * Preload callback that signals ready whether or not the load succeeds, so startup never waits on
 * an ad.
 */
public class InterstitialNextCallback extends k5.b {
    /**
     * Must be a NetworkEventAdapter; the cast below throws for any other holder.
     */
    public final AdsManager.AdCallbackHolder callback;

    public InterstitialNextCallback(AdsManager.AdCallbackHolder callback) {
        this.callback = callback;
    }

    @Override
    public void a(a5.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        AdsManager.interstitial = null;
        ((NetworkEventAdapter) callback).listener.onConnected();
    }

    @Override
    public void b(Object loadedAd) {
        AdsManager.interstitial = (k5.a) loadedAd;
        ((NetworkEventAdapter) callback).listener.onConnected();
    }
}
