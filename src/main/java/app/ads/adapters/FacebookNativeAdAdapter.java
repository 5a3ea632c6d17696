/*
 * Loads a Facebook native ad for the partner's placement and forwards its load, error, click and
 * impression events to the base adapter. Each loadAd call builds a new NativeAd, attaches the
 * listener through the load config and starts loading. createAdResult then wraps that ad together
 * with the shared default native asset.
 */
package app.ads.adapters;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import defaults.AssetDefaults;
import mediation.AdResult;

public final class FacebookNativeAdAdapter extends BaseNativeAdAdapter {

    public NativeAd mNativeAd;

    public FacebookNativeAdAdapter(AdAdapterFactory.AdAdapterBuilder builder) {
        super(builder);
    }

    @Override
    public AdResult<?> createAdResult() {
        return new AdResult<NativeAd>(mNativeAd, AssetDefaults.nativeAsset, partner);
    }

    @Override
    public void destroyAd() {
        // Expects loadAd to have run first, because mNativeAd is only assigned there; the base
        // cleanup runs before the Facebook ad is destroyed.
        super.destroyAd();
        mNativeAd.destroy();
    }

    @Override
    public synchronized void loadAd() {
        mNativeAd = new NativeAd(context, partner.placementId);
        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // For error code 3 with message "x", the text reads "Facebook native ad load
                // failed -  Error 3:x ".
                final String message = String.format("Facebook native ad load failed -  Error %d:%s ",
                        adError.getErrorCode(),
                        adError.getErrorMessage());
                notifyLoadFailed(message);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                notifyAdLoaded(FacebookNativeAdAdapter.this.partner);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                notifyClicked();
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                notifyImpression();
            }
        };
        mNativeAd.loadAd(mNativeAd.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
