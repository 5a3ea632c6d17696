package ads;

import android.util.Log;

/**
 * Same rotation as NativeAdListener2 for large native ads; both share nativeIndex.
 */
public class SecondNativeAdListener extends a5.c {
    @Override
    public void c(a5.m_2 loadAdError) {
        Log.e("AdsUtility", "onAdFailedToLoad: " + loadAdError.toString());
    }

    @Override
    public void e() {
        AdsManager.nativeIndex = (AdsManager.nativeIndex + 1) % AdsManager.config.adMob.nativeAd.size();
    }
}
