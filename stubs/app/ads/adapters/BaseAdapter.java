package app.ads.adapters;

import android.content.Context;
import android.os.Bundle;

import mediation.AdResult;
import mediation.Partner;
import units.AdUnit;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the base of
 * every mediation adapter, which reports to its unit's listener. */
public abstract class BaseAdapter {
    public final Context context;
    public final Partner partner;
    public AdUnit.Listener listener;

    public BaseAdapter(AdAdapterFactory.AdAdapterBuilder builder) {
        this.context = builder.context;
        this.partner = builder.partner;
    }

    public abstract AdResult<?> createAdResult();

    public abstract void loadAd();

    public void destroyAd() {
    }

    public Bundle buildExtras() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    public void notifyAdLoaded(Partner partner) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void notifyLoadFailed(String reason) {
        if (listener != null) {
            listener.onAdLoadFailed(reason);
        }
    }

    public void notifyShowFailed(String reason) {
        if (listener != null) {
            listener.onAdLoadFailed(reason);
        }
    }

    public void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void notifyImpression() {
    }

    public void notifyAdOpened(AdUnit.Type type) {
    }

    public void notifyAdClosed(AdUnit.Type type) {
    }
}
