package com.mopub.nativeads;

/* Stand-in for the MoPub SDK (not served here): the native ad loader. */
public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(String errorCode);
    }
}
