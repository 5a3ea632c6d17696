package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the MoPub video
 * adapter. */
public class MoPubVideoAdAdapter {
}
