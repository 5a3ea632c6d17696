package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: native ad options as
 * sent to the loader. */
public class kw {
    public final mt videoOptions;

    public kw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, mt videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.videoOptions = videoOptions;
    }
}
