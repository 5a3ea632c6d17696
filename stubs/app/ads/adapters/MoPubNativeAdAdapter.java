package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the MoPub
 * native adapter. */
public class MoPubNativeAdAdapter {
    public int clicks;

    public void notifyClicked() {
        clicks++;
    }
}
