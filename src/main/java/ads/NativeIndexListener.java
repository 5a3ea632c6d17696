package ads;

import android.util.Log;

/**
 * Advances to the next AdMob native unit after a successful load of a large or small native ad;
 * failures only log.
 */
public class NativeIndexListener extends a5.c {
    @Override
    public void c(a5.m_2 loadAdError) {
        Log.e("AdsUtility", "onAdFailedToLoad: " + loadAdError.toString());
    }

    /**
     * Wraps round the configured units: with 3 units the index goes 0, 1, 2, 0. An empty nativeAd
     * list makes the modulo throw.
     */
    @Override
    public void e() {
        AdsManager.nativeIndex = (AdsManager.nativeIndex + 1) % AdsManager.config.adMob.nativeAd.size();
    }
}
