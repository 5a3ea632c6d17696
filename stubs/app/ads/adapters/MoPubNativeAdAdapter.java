package app.ads.adapters;

import com.mopub.nativeads.NativeAd;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the MoPub
 * native adapter. */
public class MoPubNativeAdAdapter {
    public NativeAd loaded;
    public String failure;
    public int impressions;
    public int clicks;

    public void notifyAdLoaded(NativeAd nativeAd) {
        loaded = nativeAd;
    }

    public void notifyLoadFailed(String reason) {
        failure = reason;
    }

    public void notifyImpression() {
        impressions++;
    }

    public void notifyClicked() {
        clicks++;
    }
}
