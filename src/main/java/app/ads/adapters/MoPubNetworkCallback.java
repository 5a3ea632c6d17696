/*
 * Forwards a MoPub native request's outcome to its adapter. A loaded ad goes to notifyAdLoaded,
 * and the error code string goes unchanged to notifyLoadFailed.
 */
package app.ads.adapters;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;

/*
* Receives the results of the MoPub native network request
* */
public final class MoPubNetworkCallback implements MoPubNative.MoPubNativeNetworkListener {

  public final MoPubNativeAdAdapter owner;

  public MoPubNetworkCallback(MoPubNativeAdAdapter owner) {
    this.owner = owner;
  }

  @Override public void onNativeLoad(NativeAd nativeAd) {
    owner.notifyAdLoaded(nativeAd);
  }

  @Override public void onNativeFail(String errorCode) {
    owner.notifyLoadFailed(errorCode);
  }
}
