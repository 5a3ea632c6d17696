/*
 * MoPub click interface that only holds the static native ad it was created for; it declares no
 * methods of its own.
 */
package app.ads.adapters;

import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.StaticNativeAd;

public final class StaticAdClickHandler implements ClickInterface {

  public final StaticNativeAd staticAd;

  public StaticAdClickHandler(StaticNativeAd staticNativeAd) {
    this.staticAd = staticNativeAd;
  }

}
