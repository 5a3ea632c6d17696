package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: what media
 * content reads its assets through. */
public interface GGFeeder {
}
