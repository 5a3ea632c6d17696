/*
 * MoPub click interface that holds the video adapter and the video native ad it was created for;
 * it declares no methods of its own.
 */
package app.ads.adapters;

import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.VideoNativeAd;

public final class VideoAdClickHandler implements ClickInterface {

  public final MoPubVideoAdAdapter owner;
  public final VideoNativeAd videoAd;

  public VideoAdClickHandler(MoPubVideoAdAdapter videoNativeAdAdapter, VideoNativeAd videoNativeAd) {
    this.owner = videoNativeAdAdapter;
    this.videoAd = videoNativeAd;
  }

}
