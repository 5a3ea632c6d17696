/*
 * Turns the object handed to a into a large NativeAdView. It picks a custom or stock layout from
 * config and registers each asset view with the NativeAdView. It then fills the texts and hides
 * the icon, rating and advertiser views when their values are missing. Last, it swaps the result
 * into the container, which is fixed with the owning activity at construction.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import d6.q70;

import zenvazo.projector.player.mobileprojector.R;

public final class LargeNativeAdRenderer implements o5.b.c {
    public final ViewGroup container;
    public final AdActivity activity;

    @Override
    public final void a(o5.b nativeAd) {
        // Inflates a large native ad layout, binds its fields and replaces whatever the container
        // held.
        // A fixed height is forced only when flashingNative is set; otherwise the container keeps
        // its own layout height.
        if (AdsManager.config.flashingNative) {
            container.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._330sdp);
        }
        NativeAdView view;
        // customNative chooses between the two big layouts. Both must provide every id looked up
        // below, or the casts and setText calls fail.
        if (AdsManager.config.customNative) {
            view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_big_custom, container, false);
        } else {
            view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_big_original, container, false);
        }
        // Asset views are registered before setNativeAd, so the NativeAdView knows which child
        // view belongs to which ad field when it binds.
        view.setMediaView((MediaView) view.findViewById(R.id.media_view));
        view.setHeadlineView(view.findViewById(R.id.primary));
        view.setBodyView(view.findViewById(R.id.body));
        view.setCallToActionView(view.findViewById(R.id.cta));
        view.setIconView(view.findViewById(androidx.palette.R.id.icon));
        view.setStarRatingView(view.findViewById(R.id.rating_bar));
        view.setAdvertiserView(view.findViewById(R.id.secondary));
        ((TextView) view.getHeadlineView()).setText(nativeAd.e());
        ((TextView) view.getBodyView()).setText(nativeAd.c());
        ((AppCompatButton) view.getCallToActionView()).setText(nativeAd.d());
        // The icon comes through a cast to q70: a null c hides the icon view with GONE, otherwise
        // c.b_3 becomes its drawable.
        q70 nativeAdImpl = (q70) nativeAd;
        if (nativeAdImpl.c == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(nativeAdImpl.c.b_3);
            view.getIconView().setVisibility(View.VISIBLE);
        }
        // A null i() hides the rating bar; otherwise its value becomes the star rating as a float.
        if (nativeAd.i() == null) {
            view.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(nativeAd.i().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The advertiser text from b() follows the same rule: hidden when null, shown otherwise.
        if (nativeAd.b() == null) {
            view.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(nativeAd.b());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        view.setNativeAd(nativeAd);
        // Clearing the container first leaves exactly one ad view in it, even when the renderer
        // runs again for the same container.
        container.removeAllViews();
        container.addView(view);
    }

    public LargeNativeAdRenderer(ViewGroup container, AdActivity activity) {
        this.container = container;
        this.activity = activity;
    }
}
