/*
 * Interstitial screen that picks one ad network from AdsManager.config.displayAdsOrder and loads a
 * single interstitial. A SplashFinisher for this activity goes to the load callback or listener.
 * The order index is AdsManager.alternativeIndex when alternativeAds is set and 0 otherwise. The
 * unit id is chosen by AdsManager.interstitialIndex or ggInterstitialIndex. An empty unit list
 * finishes the activity at once, and any entry other than "Admob" or "GG" matches no case, so
 * nothing loads.
 */
package zenvazo.projector.player.mobileprojector.developer.service;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import zenvazo.projector.player.mobileprojector.R;

import ads.AdActivity;
import ads.AdsManager;
import ads.FinishInterstitialCallback;
import ads.GGFinishListener;
import ads.SplashFinisher;

public class SplashSingleInstance extends AdActivity {

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SplashFinisher handler = new SplashFinisher(SplashSingleInstance.this);

        // With alternativeAds off this always reads entry 0, so the first network listed in
        // displayAdsOrder is used.
        switch (AdsManager.config.displayAdsOrder.get(AdsManager.config.alternativeAds?AdsManager.alternativeIndex:0)){
            case "Admob":
                if(AdsManager.config.adMob.interstitialAd.isEmpty()) {
                    // This break leaves the switch, not just the if, so no request is built for an
                    // empty list.
                    finish();
                    break;
                }
                // request non-personalized ads
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                a5.f_2.a requestBuilder = new a5.f_2.a();
                requestBuilder.a(AdMobAdapter.class, extras);
                a5.f_2 adRequest = new a5.f_2(requestBuilder);
                // FinishInterstitialCallback receives the same SplashFinisher and this activity.
                k5.a.a(SplashSingleInstance.this, AdsManager.config.adMob.interstitialAd.get(AdsManager.interstitialIndex), adRequest, new FinishInterstitialCallback(handler,this));
                break;
            case "GG":
                if(AdsManager.config.gg.interstitialAd.isEmpty()) {
                    finish();
                    break;
                }
                // The ad instance is also handed to its own listener, together with the same
                // SplashFinisher.
                GGInterstitialAd interstitialAd = new GGInterstitialAd(this, AdsManager.config.gg.interstitialAd.get(AdsManager.ggInterstitialIndex));
                interstitialAd.a(new GGFinishListener(interstitialAd,this,handler));
                interstitialAd.e.d();
                break;
        }
    }

    public interface SplashCallback{
    }
}
