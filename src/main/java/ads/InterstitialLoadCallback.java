/*
 * Stores the object from b() as AdsManager.interstitial, or clears that field after logging the
 * error passed to a().
 */
package ads;

import android.util.Log;

public class InterstitialLoadCallback extends k5.b {
    @Override
    public void a(a5.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        AdsManager.interstitial = null;
    }

    @Override
    public void b(Object loadedAd) {
        AdsManager.interstitial = (k5.a) loadedAd;
    }
}
