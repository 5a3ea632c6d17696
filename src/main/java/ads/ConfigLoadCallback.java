/*
 * Handles the remote config response: it stores the body in AdsManager.config, normalises
 * activityCount, trims displayAdsOrder and picks currentAdNetwork. It then calls the receiver
 * listener's onConnected, either at once or through InterstitialNextCallback. An unsuccessful or
 * null response calls onDisconnected, while a transport failure only prints and shows a toast,
 * calling neither.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;

import zenvazo.projector.player.mobileprojector.developer.service.NetworkChangeReceiver;
import zenvazo.projector.player.mobileprojector.developer.service.api.ListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigLoadCallback implements Callback<ListModel> {
    public final NetworkChangeReceiver receiver;
    public final Context context;

    public ConfigLoadCallback(NetworkChangeReceiver receiver, Context ctx) {
        this.receiver = receiver;
        context = ctx;
    }

    @Override
    public void onResponse(Call<ListModel> call, Response<ListModel> res) {
        if (res.body() != null && res.isSuccessful()) {
            try {
                AdsManager.config = res.body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Raised by one so that the listeners' modulo never divides by zero: a server value of
            // 3 becomes 4, and null, 0 or a negative value becomes 1.
            Integer activityCount = AdsManager.config.activityCount;
            if (activityCount != null && activityCount > 0) {
                AdsManager.config.activityCount = activityCount + 1;
            } else {
                AdsManager.config.activityCount = 1;
            }
            if (!AdsManager.config.displayAdsOrder.isEmpty()) {
                AdsManager.config.displayAdsOrder.remove("Applovin");
                AdsManager.config.displayAdsOrder.remove("Facebook");
                // A missing network maps to Integer.MAX_VALUE so min picks the other one; if
                // neither is present, currentAdNetwork is left as it is.
                int admobIndex = AdsManager.config.displayAdsOrder.contains("Admob") ? AdsManager.config.displayAdsOrder.indexOf("Admob") : Integer.MAX_VALUE;
                // Example: ["Facebook","GG","Admob"] is trimmed to ["GG","Admob"], giving ggIndex
                // 0 and admobIndex 1, so currentAdNetwork becomes "GG".
                int ggIndex = AdsManager.config.displayAdsOrder.contains("GG") ? AdsManager.config.displayAdsOrder.indexOf("GG") : Integer.MAX_VALUE;
                if (Math.min(admobIndex, ggIndex) != Integer.MAX_VALUE)
                    AdsManager.currentAdNetwork = AdsManager.config.displayAdsOrder.get(Math.min(admobIndex, ggIndex));
            }
            // With displayLoader on, the listener gets onConnected immediately, and neither
            // interstitial request below is made.
            if (AdsManager.config.displayLoader) {
                receiver.listener.onConnected();
            } else {
                a5.f_2 adRequest;
                Bundle extras;
                NetworkEventAdapter callback = new NetworkEventAdapter(receiver.listener);
                // Makes no AdMob request when no units exist or one is already cached; the
                // listener still gets onConnected directly.
                if (AdsManager.config.adMob.interstitialAd.isEmpty() || AdsManager.interstitial != null) {
                    callback.listener.onConnected();
                } else {
                    extras = new Bundle();
                    // npa set to "1" in the AdMobAdapter extras asks AdMob for non-personalized
                    // ads.
                    extras.putString("npa", "1");
                    a5.f_2.a aa = new a5.f_2.a();
                    aa.a(AdMobAdapter.class, extras);
                    adRequest = new a5.f_2(aa);
                    // InterstitialNextCallback calls onConnected from both its hooks, so this path
                    // notifies the listener whichever hook fires.
                    k5.a.a(context, AdsManager.config.adMob.interstitialAd.get(AdsManager.interstitialIndex), adRequest,new InterstitialNextCallback(callback));
                }
                // Runs on both branches of the check above, straight after them, so GG creation is
                // not tied to the AdMob result.
                AdsManager.loadInterstitial(context);
            }
        } else {
            receiver.listener.onDisconnected();
        }
    }

    @Override
    public void onFailure(Call<ListModel> call, Throwable th) {
        th.printStackTrace();
        Toast.makeText(context, "Cannot connect to Server!", Toast.LENGTH_SHORT).show();
    }
}
