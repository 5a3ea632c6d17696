/*
 * Base activity that ties navigation and ad display to static state in AdsManager. onCreate
 * registers a NetworkChangeReceiver. On connection its listener sets up the GG SDK when GG is
 * listed and resets activityIndex. It then starts an app open ad for the network picked from
 * displayAdsOrder when isAppOpenAdmob holds, or calls onAdsSkipped. On disconnection it calls
 * onNetworkLost. With displayLoader off, onCreate requests an interstitial ahead of time for
 * startActivityWithAds to use; with it on, startActivityWithAds requests one at navigation time
 * behind a loading dialog. The AdsManager index counters rotate unit ids and networks and are
 * shared by all subclasses.
 */
package ads;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;
import zenvazo.projector.player.mobileprojector.developer.service.NetworkChangeReceiver;

/**
 * Base Activity class.
 * <p>
 * Handles:
 * - Network connectivity changes
 * - Banner, Native, and Interstitial Ad loading
 * - App Open Ads initialization
 * - Activity-level ad flow (e.g., showing ad before next activity)
 *
 * @see ads.AdsManager
 */
public class AdActivity extends AppCompatActivity {

    /**
     * Static, so one dialog reference is shared by every AdActivity. startActivityWithAds replaces
     * it with a new dialog on each loader-path call, and dismissLoadingDialog acts on whichever
     * dialog was created last.
     */
    public static Dialog loadingDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy. The pair must stay balanced, because
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public BroadcastReceiver networkReceiver;


    /**
     * Lifecycle callback for when the activity is created.
     * Initializes networkReceiver, watches for internet changes,
     * loads interstitial ad if not loading with dialogs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        networkReceiver = new NetworkChangeReceiver(new NetworkChangeReceiver.ConnectionListener() {
            @Override
            public void onConnected() {
                // The GG SDK is set up on every reconnection while GG appears in displayAdsOrder.
                // Only the first configured app id is used, or an empty id when none are listed.
                if (AdsManager.config.displayAdsOrder.contains("GG")) {
                    String appId = "";
                    if (!AdsManager.config.gg.appIds.isEmpty())
                        appId = AdsManager.config.gg.appIds.get(0);
                    AppConfig config = new AppConfig.Builder(AdActivity.this).withAppId(appId).build();
                    GreedyGameAds.a_4.initWith(config, null);
                }
                // hasAds is true when a listed network has at least one app open unit id. When it
                // holds and isAppOpenAdmob is false, AppOpenManager is told the network is back;
                // this step is skipped while no instance exists.
                boolean hasAds = (AdsManager.config.displayAdsOrder.contains("Admob") && !AdsManager.config.adMob.appOpenId.isEmpty()) ||
                        (AdsManager.config.displayAdsOrder.contains("GG") && !AdsManager.config.gg.appOpenId.isEmpty());

                if (hasAds && !AdsManager.isAppOpenAdmob()) {
                    if (AppOpenManager.instance != null)
                        AppOpenManager.instance.onNetworkAvailable();
                }

                // Resetting the counter makes the next startActivityWithAds call take its ad
                // branch after any reconnection.
                AdsManager.activityIndex = 0;

                if (AdsManager.isAppOpenAdmob()) {
                    AppOpenManager appOpenManager = AppOpenManager.instance;
                    AppOpenCallback callback = new AppOpenCallback(AdActivity.this);
                    // With alternativeAds on, the network rotates through displayAdsOrder: for
                    // order [Admob, GG] and alternativeIndex 1 this picks GG. With it off, the
                    // first entry is used. displayAdsOrder must be non-empty here, since get needs
                    // a valid index.
                    String adShow = AdsManager.config.displayAdsOrder.get(AdsManager.config.alternativeAds ? AdsManager.alternativeIndex : 0);
                    switch (adShow) {
                        case "Admob":
                            // With no Admob app open ids, the flow ends at once through
                            // callback.onComplete.
                            if (AdsManager.config.adMob.appOpenId.isEmpty()) {
                                callback.onComplete();
                            } else {
                                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(appOpenManager, callback);
                                a5.f_2 adRequest = new a5.f_2(new a5.f_2.a());
                                // The unit id is chosen by adMobAppOpenIndex, which
                                // AppOpenLoadCallback advances after a successful load; the result
                                // goes to loadCallback.
                                c5.a.a(appOpenManager.currentActivity, AdsManager.config.adMob.appOpenId.get(AdsManager.adMobAppOpenIndex), adRequest, 1, loadCallback);
                            }
                            break;
                        case "GG":
                            if (AdsManager.config.gg.appOpenId.isEmpty()) {
                                // With no GG app open ids, the flow ends through onAdsSkipped
                                // directly instead of through the callback.
                                onAdsSkipped();
                            } else {
                                GGAppOpenCallback adCallback = new GGAppOpenCallback(appOpenManager, callback);
                                // The listener is set on the shared m8.c.a object before b
                                // receives the unit id picked by ggAppOpenIndex.
                                l8.i_2 ggAppOpenAds = m8.c.a;
                                ggAppOpenAds.f(adCallback);
                                String unitId = AdsManager.config.gg.appOpenId.get(AdsManager.ggAppOpenIndex);
                                ggAppOpenAds.b(unitId);
                            }
                            break;
                    }
                } else {
                    // With no app open ad to run, subclasses continue through onAdsSkipped right
                    // away.
                    onAdsSkipped();
                }
            }

            @Override
            public void onDisconnected() {
                onNetworkLost();
            }
        });

        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Preloading happens only when displayLoader is off. With the loader on,
        // startActivityWithAds requests its interstitial at navigation time instead.
        if (!AdsManager.config.displayLoader) {
            // The request is skipped while AdsManager.interstitial still holds an earlier result,
            // so a pending ad is not replaced each time an activity is created.
            if (!AdsManager.config.adMob.interstitialAd.isEmpty() && AdsManager.interstitial == null) {
                Bundle extras = new Bundle();
                // The npa extra set to 1, passed through AdMobAdapter, is AdMob's flag for
                // non-personalized ads. The navigation-time request in startActivityWithAds sends
                // no such extra.
                extras.putString("npa", "1");
                a5.f_2.a builder = new a5.f_2.a();
                builder.a(AdMobAdapter.class, extras);
                k5.a.a(this, AdsManager.config.adMob.interstitialAd.get(AdsManager.interstitialIndex), new a5.f_2(builder), new InterstitialLoadCallback());
            }
            // Called on every create while the loader is off, whether or not the request above was
            // made.
            AdsManager.loadInterstitial(this);
        }
    }

    /**
     * Lifecycle callback for when the activity is destroyed.
     * Cleans up the network receiver to prevent leaks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }

    /**
     * Loads a small native ad into the native ad container.
     */
    public void loadNativeAdAlternate() {
        ViewGroup container = findViewById(R.id.native_ad_container);
        AdsManager.loadSmallNativeAd(this, container);
    }

    /**
     * Loads a native ad and places it inside the predefined container.
     */
    public void loadNativeAd() {
        ViewGroup container = findViewById(R.id.native_ad_container);
        AdsManager.loadNativeAd(this, container);
    }

    /**
     * Loads and shows a banner ad (either AdMob or GreedyGame)
     * based on current ad preference and position counters.
     */
    public void loadBannerAd() {
        // Expects the subclass layout to contain R.id.adview. The Admob check comes first, so a
        // currentAdNetwork value naming both networks uses Admob, and one naming neither adds
        // nothing.
        ViewGroup container = findViewById(R.id.adview);
        if (AdsManager.currentAdNetwork.contains("Admob")) {
            if (!AdsManager.config.adMob.bannerAd.isEmpty()) {
                a5.k_2 adView = new a5.i_2(this);
                // Each banner takes the unit id at bannerIndex; nothing in this method advances
                // that index.
                adView.setAdUnitId(AdsManager.config.adMob.bannerAd.get(AdsManager.bannerIndex));
                adView.setAdSize(a5.g_2.a_4);
                adView.a(new a5.f_2(new a5.f_2.a()));
                container.addView(adView);
                adView.setAdListener(new BannerIndexListener());
            }
        } else if (AdsManager.currentAdNetwork.contains("GG")) {
            if (!AdsManager.config.gg.bannerAd.isEmpty()) {
                GGAdview mAdView = new GGAdview(this);
                mAdView.setUnitId(AdsManager.config.gg.bannerAd.get(AdsManager.ggBannerIndex));

                // The _50sdp dimension is converted to pixels and caps the GG banner height.
                int adMaxHeight = getResources().getDimensionPixelSize(R.dimen._50sdp);
                mAdView.setAdsMaxHeight(adMaxHeight);
                mAdView.k(new GGBannerListener());
                container.addView(mAdView);
            }
        }
    }

    /**
     * Called when the app open ad flow has ended or no app open ad is shown.
     * Override in subclasses to continue, e.g. by starting the next screen.
     */
    public void onAdsSkipped() {}

    /**
     * Called when the network connection is lost. Can be used to update UI
     * or show offline-specific content.
     */
    public void onNetworkLost() {}

    /**
     * Starts the next activity after optionally showing an ad depending
     * on the current ad strategy and display settings.
     *
     * @param nextIntent The intent for the activity to open.
     */
    public void startActivityWithAds(Intent nextIntent) {
        // Ads are tried only when activityIndex is 0. Otherwise the index advances modulo
        // activityCount and navigation is direct: with activityCount 3, index 1 becomes 2, then 2
        // becomes 0, and the call after that tries an ad. activityCount must be nonzero for the
        // modulo.
        if (AdsManager.activityIndex == 0) {
            // An empty order means no ads at all. Returning here also keeps the later modulo by
            // displayAdsOrder.size() from dividing by zero.
            if (AdsManager.config.displayAdsOrder.isEmpty()) {
                startActivity(nextIntent);
                return;
            }
            String adShow = AdsManager.config.displayAdsOrder.get(AdsManager.config.alternativeAds ? AdsManager.alternativeIndex : 0);
            // With displayLoader on, a blocking dialog covers a request made now. With it off,
            // only an ad preloaded in onCreate can be shown.
            if (AdsManager.config.displayLoader) {
                loadingDialog = new Dialog(this);

                loadingDialog.setContentView(R.layout.ad_loading);
                // Not cancelable, so the user cannot close the dialog while the request is
                // pending.
                loadingDialog.setCancelable(false);
                // A transparent window background leaves only the ad_loading layout visible.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                switch (adShow) {
                    case "Admob":
                        // With no Admob interstitial ids, navigation is immediate.
                        // alternativeIndex below still advances, so the next call moves to the
                        // next network.
                        if (AdsManager.config.adMob.interstitialAd.isEmpty()) {
                            startActivity(nextIntent);
                        } else {
                            if (loadingDialog != null && !loadingDialog.isShowing())
                                loadingDialog.show();
                            // Navigation is handed to InterstitialIntentCallback, which receives
                            // nextIntent; this method does not start the activity on this path.
                            k5.a.a(this, AdsManager.config.adMob.interstitialAd.get(AdsManager.interstitialIndex), new a5.f_2(new a5.f_2.a()), new InterstitialIntentCallback(this, nextIntent));
                        }
                        // Rotates the network for the next call: with three networks in the order,
                        // index 2 wraps to 0.
                        AdsManager.alternativeIndex = (AdsManager.alternativeIndex + 1) % AdsManager.config.displayAdsOrder.size();
                        break;
                    case "GG":
                        if (AdsManager.config.gg.interstitialAd.isEmpty()) {
                            startActivity(nextIntent);
                        } else {
                            if (loadingDialog != null && !loadingDialog.isShowing())
                                loadingDialog.show();

                            GGInterstitialAd ggInterstitialAd = new GGInterstitialAd(this, AdsManager.config.gg.interstitialAd.get(AdsManager.ggInterstitialIndex));
                            // The listener holding nextIntent is attached before e.d() is called,
                            // and navigation is left to it.
                            ggInterstitialAd.a(new GGInterstitialIntentListener(ggInterstitialAd, this, nextIntent));
                            ggInterstitialAd.e.d();
                        }
                        AdsManager.alternativeIndex = (AdsManager.alternativeIndex + 1) % AdsManager.config.displayAdsOrder.size();
                        break;
                    // Any network name other than Admob or GG skips the ad, advances activityIndex
                    // and navigates at once. alternativeIndex is not advanced here, so the same
                    // entry is picked next time while alternativeAds is on.
                    default:
                        dismissLoadingDialog();
                        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
                        startActivity(nextIntent);
                        break;

                }
            } else {
                switch (adShow) {
                    case "Admob":
                        // With no Admob ids, navigation is immediate and AdsManager.interstitial
                        // is cleared.
                        if (AdsManager.config.adMob.interstitialAd.isEmpty()) {
                            startActivity(nextIntent);
                            AdsManager.interstitial = null;
                        } else if (AdsManager.interstitial != null) {
                            // A preloaded ad is used: d is called with this activity and
                            // interstitialIndex advances, so with two ids 1 wraps to 0.
                            // AdCloseIntentListener is then attached to carry nextIntent onward.
                            AdsManager.interstitial.d(this);
                            AdsManager.interstitialIndex = (AdsManager.interstitialIndex + 1) % AdsManager.config.adMob.interstitialAd.size();
                            AdsManager.interstitial.b(new AdCloseIntentListener(this, nextIntent));
                        } else {
                            // Without a held ad, navigation does not wait.
                            startActivity(nextIntent);
                        }
                        AdsManager.alternativeIndex = (AdsManager.alternativeIndex + 1) % AdsManager.config.displayAdsOrder.size();
                        break;
                    case "GG":
                        if (AdsManager.config.gg.interstitialAd.isEmpty()) {
                            startActivity(nextIntent);
                        } else {
                            // The held GG interstitial is used only when it exists and e.c()
                            // returns true. GGIntentListener is attached before b(this), and
                            // ggInterstitialIndex advances afterwards.
                            if (AdsManager.ggInterstitial != null && AdsManager.ggInterstitial.e.c()) {
                                AdsManager.ggInterstitial.a(new GGIntentListener(this, nextIntent));
                                AdsManager.ggInterstitial.b(this);
                                AdsManager.ggInterstitialIndex = (AdsManager.ggInterstitialIndex + 1) % AdsManager.config.gg.interstitialAd.size();
                            } else {
                                startActivity(nextIntent);
                            }
                        }
                        AdsManager.alternativeIndex = (AdsManager.alternativeIndex + 1) % AdsManager.config.displayAdsOrder.size();
                        break;
                    default:
                        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
                        startActivity(nextIntent);
                        break;

                }
            }
        } else {
            AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
            startActivity(nextIntent);
        }
    }

    /**
     * Starts a new activity, ignoring a null intent.
     *
     * @param intent The intent to launch a new activity.
     */
    @Override
    public void startActivity(Intent intent) {
        // Every navigation in this class, and ClickDirectionListener's click, passes through here,
        // so a null intent is dropped without error.
        if (intent != null)
            super.startActivity(intent);
    }

    /**
     * Utility to dismiss the loading dialog (if it's showing).
     */
    public static void dismissLoadingDialog() {
        // Does nothing when no dialog has been created or it is not showing, so callers need not
        // check first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
