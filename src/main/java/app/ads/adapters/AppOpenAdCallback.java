/*
 * Relays the show-time events of an AdMob app open ad to its owning adapter: close, show failure,
 * impression and open.
 */
package app.ads.adapters;

import a5.a;
import a5.l_2;
import units.AdUnit;

public final class AppOpenAdCallback extends l_2 {

  public final AdMobAppOpenAd owner;

  public AppOpenAdCallback(AdMobAppOpenAd adMobAppOpenAd) {
    this.owner = adMobAppOpenAd;
  }

  @Override
  public void a() {
    // The stored ad is dropped before the close is reported, so the owner holds no ad once
    // listeners hear of the close.
    owner.appOpenAd = null;
    owner.notifyAdClosed(AdUnit.Type.APP_OPEN);
  }

  @Override
  public void b(a adError) {
    owner.notifyShowFailed("Admob app open ad show failed reason - " + adError);
  }

  @Override
  public void c() {
    owner.notifyImpression();
  }

  @Override
  public void d() {
    owner.notifyAdOpened(AdUnit.Type.APP_OPEN);
  }
}
