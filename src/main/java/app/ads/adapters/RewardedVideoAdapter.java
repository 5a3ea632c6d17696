/*
 * Loads a Facebook rewarded video ad for the partner's placement and forwards load, error, click,
 * impression and close events to the base adapter. Each loadAd call replaces the stored ad with a
 * new one and starts loading it, with the listener attached through its load config.
 * createAdResult wraps the current ad with an empty NativeMediatedAsset.
 */
package app.ads.adapters;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.greedygame.core.models.core.NativeMediatedAsset;

import mediation.AdResult;
import units.AdUnit;

public final class RewardedVideoAdapter extends AbstractFacebookAdAdapter {

    public RewardedVideoAd rewardedVideoAd;

    public RewardedVideoAdapter(AdAdapterFactory.AdAdapterBuilder builder) {
        super(builder);
    }

    @Override
    public AdResult<?> createAdResult() {
        return new AdResult<RewardedVideoAd>(rewardedVideoAd, new NativeMediatedAsset(), partner);
    }

    @Override
    public void loadAd() {
        rewardedVideoAd = new RewardedVideoAd(context, partner.placementId);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // For code 3 with message "x", the text is "Facebook rewarded video ad load failed
                // -  Error 3:x ".
                final String message = String.format("Facebook rewarded video ad load failed -  Error %d:%s ",
                        adError.getErrorCode(),
                        adError.getErrorMessage());
                notifyLoadFailed(message);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                notifyAdLoaded(RewardedVideoAdapter.this.partner);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                notifyClicked();
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                notifyImpression();
            }

            // Completion of the video is not forwarded; only the close is reported, as
            // REWARDED_VIDEO.
            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoClosed() {
                notifyAdClosed(AdUnit.Type.REWARDED_VIDEO);
            }
        };

        if (rewardedVideoAd != null) {
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
        }

    }


}
