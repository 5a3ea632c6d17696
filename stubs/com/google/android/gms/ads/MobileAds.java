package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/* Stand-in for the AdMob SDK (not served here): initialization, which reports complete. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, g5.c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new g5.b()));
    }
}
