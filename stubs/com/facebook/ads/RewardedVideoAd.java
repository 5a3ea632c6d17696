package com.facebook.ads;

import android.content.Context;

/* Stand-in for the Facebook Audience Network SDK (not served here): a rewarded video. */
public class RewardedVideoAd extends BaseAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }
}
