/*
 * Loads an AdMob app open ad for the partner's placement and reports success or failure to the
 * base adapter. loadAd builds a request carrying AdMobAdapter extras, picks an orientation code
 * from the app open config, and passes both with a listener to a.a. The success callback stores
 * the ad and its load time, and createAdResult later wraps the stored ad.
 */
package app.ads.adapters;

import android.app.Application;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.app_open_ads.core.GGAppOpenAdsImpl;
import com.greedygame.core.models.core.NativeMediatedAsset;

import java.util.Date;

import a5.f_2;
import a5.m_2;
import c5.a;
import display.ScreenOrientation;
import mediation.AdResult;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobAppOpenAd extends BaseAppOpenAdAdapter {

  /**
   * Null until a load succeeds; AppOpenAdCallback sets it back to null when the ad closes.
   */
  public a appOpenAd = null;
  /**
   * Wall-clock time in milliseconds of the latest successful load.
   */
  public long loadTimeMillis;
  public final long maxAgeHours = 4;

  public AdMobAppOpenAd(AdAdapterFactory.AdAdapterBuilder builder) {
    super(builder, AdFormatConfig.Companion.appOpen);
  }

  @Override
  public AdResult<a> createAdResult() {
    return new AdResult<a>(appOpenAd, new NativeMediatedAsset(), partner);
  }

  @Override
  public void loadAd() {

    final a.a_2 listener =
        new a.a_2() {

          @Override
          public void a(m_2 loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "p0");
            AdMobAppOpenAd.this.notifyLoadFailed("Admob app open ad load failed reason -  " + loadAdError);
          }

          @Override
          public void b(Object ad) {
            a appOpenAd = (a) ad;
            Intrinsics.checkNotNullParameter(appOpenAd, "ad");
            loadTimeMillis = new Date().getTime();
            AdMobAppOpenAd.this.appOpenAd = appOpenAd;
            AdMobAppOpenAd.this.notifyAdLoaded(AdMobAppOpenAd.this.partner);
          }
        };
    f_2.a builder = new f_2.a();
    builder.a(AdMobAdapter.class, buildExtras());
    f_2 request = new f_2(builder);

    // A portrait config maps to 1; any other orientation, such as landscape, maps to 2.
    int orientation = GGAppOpenAdsImpl.config.orientation == ScreenOrientation.PORTRAIT ? 1 : 2;
    GreedyGameAds ins = GreedyGameAds.Companion.getINSTANCE$com_greedygame_sdkx_core();

    a.a(
        ins == null ? null : (Application) ins.getCore().appContext, partner.placementId, request, orientation, listener);
  }
}
