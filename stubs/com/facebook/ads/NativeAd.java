package com.facebook.ads;

import android.content.Context;

/* Stand-in for the Facebook Audience Network SDK (not served here): a native ad. */
public class NativeAd extends BaseAd<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
