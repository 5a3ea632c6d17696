package com.mopub.nativeads;

/* Stand-in for the MoPub SDK (not served here): a static native ad. */
public class StaticNativeAd {
}
