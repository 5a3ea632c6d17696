package com.greedygame.core;

/* Stand-in for the GreedyGame SDK (not served here): its entry point (a_4, the instance;
 * Companion, its lookup). */
public class GreedyGameAds {
    public static final GreedyGameAds a_4 = new GreedyGameAds();

    public static final Companion Companion = new Companion();

    public AppConfig config;
    private Core core;

    public void initWith(AppConfig config, Object initListener) {
        this.config = config;
        this.core = new Core(config.context);
    }

    public Core getCore() {
        return core;
    }

    /* The SDK instance, once initialized. */
    public static final class Companion {
        public GreedyGameAds getINSTANCE$com_greedygame_sdkx_core() {
            return a_4.core == null ? null : a_4;
        }
    }

    /* The SDK's core: the app's context and the asset store. */
    public static final class Core {
        public final android.content.Context appContext;
        private final AssetManager assetManager = new AssetManager();

        Core(android.content.Context appContext) {
            this.appContext = appContext;
        }

        public AssetManager getAssetManager() {
            return assetManager;
        }
    }

    /* The asset store: nothing is ever served, so nothing is cached or tracked. */
    public static final class AssetManager {
        public void processUrls(java.util.List<String> urls) {
        }

        public byte[] readBytes(String url) {
            return null;
        }

        public android.net.Uri getUri(String url) {
            return null;
        }

        public void cacheAssets(cache.CacheReqModel request, app.ads.adapters.AssetCacheManager.CacheListener listener,
                                app.ads.adapters.AssetCacheManager.CacheDirectory directory) {
            listener.onCacheResult(new cache.CacheResModel());
        }
    }
}
