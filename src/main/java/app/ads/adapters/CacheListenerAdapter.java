package app.ads.adapters;

import cache.CacheResModel;
import commons.AssetDownloadListener;
import kotlin.jvm.internal.Intrinsics;

/*
* Passes the results of the asset cache on to the asset download listener
* */

public final class CacheListenerAdapter implements AssetCacheManager.CacheListener {

    /**
     * Receives each cache result unchanged.
     */
    public final AssetDownloadListener assetDownloadListener;

    public CacheListenerAdapter(AssetDownloadListener assetDownloadListener) {
        this.assetDownloadListener = assetDownloadListener;
    }

    /**
     * @param cacheResModel result of the cache request
     */
    @Override
    public void onCacheResult(CacheResModel cacheResModel) {
        // A null result fails here before the listener is reached.
        Intrinsics.checkNotNullParameter(cacheResModel, "cacheResModel");
        assetDownloadListener.onDownloadResult(cacheResModel);
    }
}
