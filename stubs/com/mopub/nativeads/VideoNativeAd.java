package com.mopub.nativeads;

/* Stand-in for the MoPub SDK (not served here): a video native ad. */
public class VideoNativeAd {
}
