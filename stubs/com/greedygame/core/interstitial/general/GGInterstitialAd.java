package com.greedygame.core.interstitial.general;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/* Stand-in for the GreedyGame SDK (not served here): an interstitial (e: its loader). Every load
 * ends in the listener's failure (no fill), so it never reports loaded. */
public class GGInterstitialAd {
    public final Loader e = new Loader();
    private final String unitId;
    private o8.a listener;

    public GGInterstitialAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void a(o8.a listener) {
        this.listener = listener;
    }

    public void b(Activity activity) {
        if (listener != null) {
            listener.h();
        }
    }

    /* c: is an ad loaded; d: load one. */
    public class Loader {
        public boolean c() {
            return false;
        }

        public void d() {
            o8.a current = listener;
            if (current != null) {
                new Handler(Looper.getMainLooper()).post(() -> current.a(q8.a.NO_FILL));
            }
        }
    }
}
