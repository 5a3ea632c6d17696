package app.ads.adapters;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * Passes MoPub native clicks on to the owning adapter.
 */
public final class MoPubClickListener implements NativeAd.MoPubNativeEventListener {

  public MoPubNativeAdAdapter owner;

  @Override public void onClick(View v) {
    // owner must be set before a click arrives.
    owner.notifyClicked();
  }
}
