package com.facebook.ads;

/* Stand-in for the Facebook Audience Network SDK (not served here): the listener of a native ad. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
