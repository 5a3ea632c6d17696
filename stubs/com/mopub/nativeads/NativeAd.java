package com.mopub.nativeads;

import android.view.View;

/* Stand-in for the MoPub SDK (not served here): a native ad. */
public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
