package app.ads.adapters;

import android.content.Context;

import mediation.Partner;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the factory of
 * mediation adapters. */
public final class AdAdapterFactory {
    private AdAdapterFactory() {
    }

    /* What an adapter is built from: the context and the ad partner's unit. */
    public static class AdAdapterBuilder {
        public Context context;
        public Partner partner;
    }
}
