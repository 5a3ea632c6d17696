package commons;

import android.net.Uri;

import java.util.List;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: what a served
 * ad's views are bound through. */
public interface GGAdsInterface {
    void bindMediaViews();

    void trackUrls(List<String> urls);

    byte[] loadAssetBytes(String url);

    Uri getAssetUri(String url);

    void downloadAssets(List<String> urls, String directive, AssetDownloadListener listener);
}
