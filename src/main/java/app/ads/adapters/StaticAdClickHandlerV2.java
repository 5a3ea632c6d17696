/*
 * MoPub click interface holding just the static native ad passed at construction, with no methods
 * of its own.
 */
package app.ads.adapters;

import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.StaticNativeAd;

public final class StaticAdClickHandlerV2 implements ClickInterface {

  public final StaticNativeAd staticAd;

  public StaticAdClickHandlerV2(StaticNativeAd staticNativeAd) {
    this.staticAd = staticNativeAd;
  }

}
