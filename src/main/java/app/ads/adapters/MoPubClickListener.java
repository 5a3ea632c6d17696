package app.ads.adapters;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * Passes MoPub native impressions and clicks on to the owning adapter.
 */
public final class MoPubClickListener implements NativeAd.MoPubNativeEventListener {

  public MoPubNativeAdAdapter owner;

  @Override public void onImpression(View v) {
    owner.notifyImpression();
  }

  @Override public void onClick(View v) {
    // owner must be set before a click arrives.
    owner.notifyClicked();
  }
}
