/*
 * Broadcast receiver for network changes. When the network is up and AdsManager.adsEnabled is set,
 * it enqueues two requests for this package: the config list, handled by ConfigLoadCallback, and
 * local ads, handled by LocalAdsCallback. It then clears the flag so later broadcasts do not fetch
 * again. Losing the network sets the flag again, so the next connection refetches, and tells the
 * listener onDisconnected.
 */
package zenvazo.projector.player.mobileprojector.developer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zenvazo.projector.player.mobileprojector.developer.service.api.ListApiService;

import ads.AdsManager;
import ads.ConfigLoadCallback;
import ads.LocalAdsCallback;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * The server base URL comes from the config.server.url system property, with a fixed address
     * as the fallback.
     */
    public final ListApiService apiService = new ListApiService(System.getProperty("config.server.url", "http://203.0.113.10:5178/"));
    public final ConnectionListener listener;

    /**
     * This no-argument form installs a listener that ignores both events; the platform needs such
     * a constructor to create receivers declared in the manifest.
     */
    public NetworkChangeReceiver() {
        this.listener = new ConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }
        };
    }

    public NetworkChangeReceiver(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AdsManager.isNetworkAvailable(context)) {
            if(AdsManager.adsEnabled) {
                String packageName = context.getPackageName();
                apiService.getList(packageName).enqueue(new ConfigLoadCallback(this, context));
                // Only the local-ads request is guarded. If it throws, the error is printed and
                // the flag below is still cleared.
                try {
                    apiService.getLocalAds(packageName).enqueue(new LocalAdsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The flag is cleared right after enqueuing rather than in the callbacks. A failed
                // request is therefore retried only after a disconnect sets the flag back.
                AdsManager.adsEnabled = false;
            }
        } else {

            AdsManager.adsEnabled=true;
            listener.onDisconnected();
        }
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
