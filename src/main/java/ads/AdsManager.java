/*
 * Keeps process-wide ad state in static fields and offers static helpers that put native ads into
 * a container, create a GG interstitial, and open store or share screens. config starts as a
 * default ListModel and is replaced by ConfigLoadCallback, which also chooses currentAdNetwork
 * from displayAdsOrder. That string decides whether the native loaders take the AdMob builder path
 * or add a GGAdview. The index fields pick which configured unit ID is used next; the listener
 * classes advance them, wrapping modulo list size, and this class does not.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import d6.js;
import d6.ks;
import d6.kw;
import d6.mt;
import d6.n40;
import d6.no;
import d6.pq;
import d6.qp;
import d6.r70;
import d6.wo;
import d6.wp;
import d6.ws;
import d6.xs;
import d6.yp;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.developer.service.api.ListModel;
import zenvazo.projector.player.mobileprojector.developer.service.api.LocalAdModel;

import java.util.List;

@SuppressLint("InflateParams")
public class AdsManager {

    public interface AdCallbackHolder {}

    public interface ConnectivityCallback extends AdCallbackHolder {}

    /**
     * Replaced wholesale by ConfigLoadCallback after a successful response; code that runs before
     * that sees this default instance.
     */
    public static ListModel config = new ListModel();
    /**
     * Set from the b() hook of InterstitialLoadCallback or InterstitialNextCallback and nulled by
     * failure hooks and AdCloseIntentListener; ConfigLoadCallback makes no new request while it is
     * non-null.
     */
    public static k5.a interstitial;
    /**
     * Created as a MutableLiveData because LocalAdsCallback casts this field to post the fetched
     * list; assigning any other LiveData type here would make that cast throw.
     */
    public static LiveData<List<LocalAdModel>> localAds = new MutableLiveData<>();
    public static GGInterstitialAd ggInterstitial;
    /**
     * Empty until ConfigLoadCallback picks "Admob" or "GG". While it is empty both native loaders
     * do nothing, because an empty string contains neither name.
     */
    public static String currentAdNetwork = "";
    public static boolean adsEnabled = true;
    public static int alternativeIndex = 0;
    public static int bannerIndex = 0;
    /**
     * Index into config.adMob.interstitialAd; FinishInterstitialCallback and
     * InterstitialIntentCallback advance it from their b() hooks, wrapping at the list size.
     */
    public static int interstitialIndex = 0;
    public static int nativeIndex = 0;
    public static int adMobAppOpenIndex = 0;
    public static int ggBannerIndex = 0;
    public static int ggInterstitialIndex = 0;
    public static int ggNativeIndex = 0;
    public static int ggAppOpenIndex = 0;
    /**
     * Counts navigations modulo config.activityCount; the intent and splash listeners advance it
     * on their failure paths as well as their success paths.
     */
    public static int activityIndex = 0;

    /**
     * Puts a large native ad into adContainer for currentAdNetwork; for an unrecognised network,
     * or one with no unit IDs, it returns without touching the container. Existing children are
     * not removed here; GlideLoadListener removes its own view before calling this.
     */
    public static void loadNativeAd(AdActivity activity, ViewGroup adContainer) {
        if (currentAdNetwork.contains("Admob")) {
            if (!config.adMob.nativeAd.isEmpty()) {
                // Flag a is false here; loadSmallNativeAd builds the same options with it set to
                // true.
                a5.t_2.a builder = new a5.t_2.a();
                builder.a = false;
                a5.t_2 videoOptions = new a5.t_2(builder);
                if (!config.flashingNative){
                    adContainer.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._330sdp);
                }
                // Precondition: nativeIndex is below nativeAd.size(); NativeIndexListener wraps it
                // modulo that size in its e() hook.
                String adUnitId = AdsManager.config.adMob.nativeAd.get(nativeIndex);
                f5.a.d(activity, "context cannot be null");
                wp clientFactory = yp.a.c;
                n40 adapterCreator = new n40();
                pq loaderBuilder = new qp(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
                LargeNativeAdRenderer renderer = new LargeNativeAdRenderer(adContainer,activity);
                try {
                    loaderBuilder.e4(new r70(renderer));
                } catch (RemoteException e) {
                    f5.a.N3("Failed to add google native ad listener", e);
                }
                // NativeIndexListener advances nativeIndex from e() and only logs in c(), so a c()
                // call leaves the same unit in place for the next request.
                NativeIndexListener adListener = new NativeIndexListener();
                try {
                    loaderBuilder.d1(new no(adListener));
                } catch (RemoteException e) {
                    f5.a.N3("Failed to set AdListener.", e);
                }
                try {
                    loaderBuilder.e1(new kw(4, false, -1, false, 1, new mt(videoOptions), false, 0));
                } catch (RemoteException e) {
                    f5.a.N3("Failed to specify native ad options", e);
                }
                a5.e_2 adLoader;
                // If building throws, a loader is made from new ws(new xs()) instead, so adLoader
                // is never null when the request below is sent.
                try {
                    adLoader = new a5.e_2(activity, loaderBuilder.b(), wo.a);
                } catch (RemoteException e) {
                    f5.a.y3("Failed to build AdLoader.", e);
                    xs fallbackLoader = new xs();
                    adLoader = new a5.e_2(activity, new ws(fallbackLoader), wo.a);
                }
                js requestBuilder = new js();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                ks adRequest = new ks(requestBuilder);
                try {
                    adLoader.c.b0(adLoader.a_4.a(adLoader.b, adRequest));
                } catch (RemoteException e) {
                    f5.a.y3("Failed to load ad.", e);
                }
            }
        } else if (currentAdNetwork.contains("GG")){
            if (!config.gg.nativeAd.isEmpty()) {
                // The GG path sets the container height regardless of flashingNative, and caps the
                // ad view at that same _335sdp value.
                adContainer.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._335sdp);
                GGAdview nativeAd = new GGAdview(activity);
                nativeAd.setUnitId(AdsManager.config.gg.nativeAd.get(ggNativeIndex));
                nativeAd.setAdsMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen._335sdp));
                nativeAd.k(new GGAdviewListener());
                adContainer.addView(nativeAd);
            }
        }
    }

    /**
     * Same flow as loadNativeAd but with _80sdp/_100sdp sizes, SmallNativeAdRenderer, options flag
     * a true and GGAdviewSmallListener. Both methods read nativeIndex and ggNativeIndex, so large
     * and small ads share one unit rotation per network.
     */
    public static void loadSmallNativeAd(AdActivity activity, ViewGroup adContainer) {
        if (currentAdNetwork.contains("Admob")) {
            if (!config.adMob.nativeAd.isEmpty()) {
                if (!config.flashingNative){
                    adContainer.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._80sdp);
                }
                String adUnitId = AdsManager.config.adMob.nativeAd.get(nativeIndex);
                f5.a.d(activity, "context cannot be null");
                wp clientFactory = yp.a.c;
                n40 adapterCreator = new n40();
                pq loaderBuilder = new qp(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
                SmallNativeAdRenderer renderer = new SmallNativeAdRenderer(adContainer,activity);
                try {
                    loaderBuilder.e4(new r70(renderer));
                } catch (RemoteException e) {
                    f5.a.N3("Failed to add google native ad listener", e);
                }
                a5.t_2.a builder = new a5.t_2.a();
                builder.a = true;
                a5.t_2 videoOptions = new a5.t_2(builder);
                try {
                    loaderBuilder.e1(new kw(4, false, -1, false, 1, new mt(videoOptions), false, 0));
                } catch (RemoteException e) {
                    f5.a.N3("Failed to specify native ad options", e);
                }
                NativeIndexListener adListener = new NativeIndexListener();
                try {
                    loaderBuilder.d1(new no(adListener));
                } catch (RemoteException e) {
                    f5.a.N3("Failed to set AdListener.", e);
                }
                a5.e_2 adLoader;
                try {
                    adLoader = new a5.e_2(activity, loaderBuilder.b(), wo.a);
                } catch (RemoteException e) {
                    f5.a.y3("Failed to build AdLoader.", e);
                    xs fallbackLoader = new xs();
                    adLoader = new a5.e_2(activity, new ws(fallbackLoader), wo.a);
                }
                js requestBuilder = new js();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                ks adRequest = new ks(requestBuilder);
                try {
                    adLoader.c.b0(adLoader.a_4.a(adLoader.b, adRequest));
                } catch (RemoteException e) {
                    f5.a.y3("Failed to load ad.", e);
                }
            }
        } else if (currentAdNetwork.contains("GG")){
            if (!config.gg.nativeAd.isEmpty()) {
                adContainer.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._100sdp);
                GGAdview nativeAd = new GGAdview(activity);
                nativeAd.setUnitId(AdsManager.config.gg.nativeAd.get(ggNativeIndex));
                nativeAd.setAdsMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen._100sdp));
                nativeAd.k(new GGAdviewSmallListener());
                adContainer.addView(nativeAd);
            }
        }
    }

    /**
     * Returns at once when no GG units are configured or when the existing ggInterstitial gives
     * true from e.c(). Otherwise it replaces ggInterstitial with one for the unit at
     * ggInterstitialIndex and calls e.d() on it.
     */
    public static void loadInterstitial(Context context) {
        if (config.gg.interstitialAd.isEmpty()) {
            return;
        }
        GGInterstitialAd ad = AdsManager.ggInterstitial;
        if (ad != null){
            if (ad.e.c()) return;
        }
        AdsManager.ggInterstitial = new GGInterstitialAd(context,config.gg.interstitialAd.get(AdsManager.ggInterstitialIndex));
        AdsManager.ggInterstitial.e.d();
    }

    /**
     * Tries the market: scheme first; if no app handles it, the catch opens the web store URL for
     * the same package.
     */
    public static void rateApp(AdActivity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * The link uses a fixed package ID rather than getPackageName(), unlike rateApp; any exception
     * while building or starting the chooser is caught and ignored.
     */
    public static void shareApp(AdActivity activity) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            String shareMessage = "\nPlease try this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "zenvazo.projector.player.mobileprojector" + "\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()){
            return true;
        }
        return false;
    }

    /**
     * True only when config.initialAppOpen is set and the chosen displayAdsOrder entry is exactly
     * "Admob". That entry is alternativeIndex when alternativeAds is on, else entry 0. Example:
     * for ["GG","Admob"] with alternativeAds on and alternativeIndex 1 it returns true; with
     * alternativeAds off it reads "GG" and returns false.
     */
    public static boolean isAppOpenAdmob (){
        if (config.displayAdsOrder.isEmpty()) return false;
        String current = config.displayAdsOrder.get((config.alternativeAds ? alternativeIndex : 0));
        return config.initialAppOpen && current.equals("Admob");
    }

}
