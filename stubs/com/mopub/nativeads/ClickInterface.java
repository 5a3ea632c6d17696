package com.mopub.nativeads;

/* Stand-in for the MoPub SDK (not served here): a clickable native ad part. */
public interface ClickInterface {
}
