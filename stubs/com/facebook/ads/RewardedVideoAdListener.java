package com.facebook.ads;

/* Stand-in for the Facebook Audience Network SDK (not served here): the listener of a rewarded
 * video. */
public interface RewardedVideoAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
