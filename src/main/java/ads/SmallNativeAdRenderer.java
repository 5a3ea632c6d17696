/*
 * Small counterpart to the large renderer. It forces an _80sdp container height when
 * flashingNative is set and inflates the small custom or stock layout. It binds media, headline,
 * call-to-action, icon and rating views but no body or advertiser view. Missing icon or rating
 * values hide their views, and the filled view replaces the container's contents.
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

public final class SmallNativeAdRenderer implements o5.b.c {
    public final ViewGroup container;
    public final AdActivity activity;

    public SmallNativeAdRenderer(ViewGroup viewGroup, AdActivity adActivity) {
        this.container = viewGroup;
        this.activity = adActivity;
    }

    @Override
    public final void a(o5.b nativeAd) {
        // Without flashingNative, the container keeps the height its own layout gives it.
        if (AdsManager.config.flashingNative) {
            container.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._80sdp);
        }
        NativeAdView view;
        if (AdsManager.config.customNative) {
            view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_small_custom, container, false);
        } else {
            view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_small_original, container, false);
        }
        view.setMediaView((MediaView) view.findViewById(R.id.media_view));
        view.setHeadlineView(view.findViewById(R.id.primary));
        view.setCallToActionView(view.findViewById(R.id.cta));
        view.setIconView(view.findViewById(androidx.palette.R.id.icon));
        view.setStarRatingView(view.findViewById(R.id.rating_bar));
        ((TextView) view.getHeadlineView()).setText(nativeAd.e());
        ((AppCompatButton) view.getCallToActionView()).setText(nativeAd.d());
        // Same cast and null rule as the large renderer: a null c hides the icon, otherwise c.b_3
        // is shown.
        q70 nativeAdImpl = (q70) nativeAd;
        if (nativeAdImpl.c == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(nativeAdImpl.c.b_3);
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.i() == null) {
            view.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(nativeAd.i().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs only after every asset view is registered and filled; removeAllViews
        // then keeps one ad in the container.
        view.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(view);
    }
}
