package ads;

import android.util.Log;

/**
 * Load callback of a large GG native view; ggNativeIndex is not advanced.
 */
public class GGAdviewListener implements com.greedygame.core.adview.general.AdLoadCallback {
    /**
     * Nothing happens on a successful load; unlike NativeIndexListener, no unit index moves here.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoadFailed(q8.a error) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + error.name());
    }
}
