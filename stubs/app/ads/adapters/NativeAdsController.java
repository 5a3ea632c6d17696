package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the controller
 * of a native ad unit; no ad is ever served, so it never refreshes one. */
public class NativeAdsController {
    public RefreshTimer refreshTimer;
    public String refreshPolicy = "none";
    public AdContainer adContainer;

    public AdContainer getAdContainer() {
        return adContainer;
    }

    public void refreshAd() {
    }

    public void onLoadComplete() {
    }
}
