package com.greedygame.core.adview.general;

/* Stand-in for the GreedyGame SDK (not served here): a GG ad view's load callback. */
public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed(q8.a error);
}
