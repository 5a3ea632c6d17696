package com.facebook.ads;

/* Stand-in for the Facebook Audience Network SDK (not served here): what every ad reports to. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
