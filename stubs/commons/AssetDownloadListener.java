package commons;

import cache.CacheResModel;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the listener of
 * an asset download. */
public interface AssetDownloadListener {
    void onDownloadResult(CacheResModel result);
}
