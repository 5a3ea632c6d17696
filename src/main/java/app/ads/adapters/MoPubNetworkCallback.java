package app.ads.adapters;

import com.mopub.nativeads.MoPubNative;

/*
* Receives the results of the MoPub native network request
* */
public final class MoPubNetworkCallback implements MoPubNative.MoPubNativeNetworkListener {

  /**
   * The owner is not stored.
   */
  public MoPubNetworkCallback(MoPubNativeAdAdapter owner) {

  }
}
