package app.ads.adapters;

import cache.CacheResModel;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the asset
 * cache. */
public final class AssetCacheManager {
    private AssetCacheManager() {
    }

    public interface CacheListener {
        void onCacheResult(CacheResModel result);
    }

    public enum CacheDirectory {
        GENERAL
    }
}
