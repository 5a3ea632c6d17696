/*
 * Click listener for a native ad view that reports each click to the listener of the mapper's ad
 * unit.
 */
package app.ads.adapters;

import android.view.View;

import mediation.BaseAdMapper;
import kotlin.jvm.internal.Intrinsics;

public final class AdClickListener implements View.OnClickListener {

    public final NativeAdViewMapper adHolder;

    public AdClickListener(NativeAdViewMapper adView) {
        adHolder = adView;
    }

    @Override
    public final void onClick(View v) {
        BaseAdMapper mapper = adHolder;
        // Fails fast if this listener was built with a null mapper.
        Intrinsics.checkNotNullParameter(mapper, "this$0");
        mapper.adUnit.getListener().onAdClicked();
    }
}
