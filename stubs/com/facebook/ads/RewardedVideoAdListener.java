package com.facebook.ads;

/* Stand-in for the Facebook Audience Network SDK (not served here): the listener of a rewarded
 * video. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
