/*
 * Same storing as InterstitialLoadCallback, but both hooks then call the listener's onConnected,
 * so ConfigLoadCallback's caller proceeds whether or not an object was stored.
 */
package ads;

import android.util.Log;

public class InterstitialNextCallback extends k5.b {
    public final NetworkEventAdapter callback;

    public InterstitialNextCallback(NetworkEventAdapter callback) {
        this.callback = callback;
    }

    @Override
    public void a(a5.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        AdsManager.interstitial = null;
        callback.listener.onConnected();
    }

    @Override
    public void b(Object loadedAd) {
        AdsManager.interstitial = (k5.a) loadedAd;
        callback.listener.onConnected();
    }
}
