package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/* Stand-in for the Facebook Audience Network SDK (not served here): an ad that loads with a
 * config naming its listener; every load ends in the listener's error (no fill). */
public abstract class BaseAd<L extends AdListener> implements Ad {
    public final String placementId;

    protected BaseAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder<L> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadConfig<L> config) {
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(this, AdError.NO_FILL));
    }

    /**
     * Empty in this stub; Audience Network's destroy releases the ad.
     */
    public void destroy() {
    }

    public static class LoadConfig<L> {
        final L listener;

        LoadConfig(L listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder<L> {
        private L listener;

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
