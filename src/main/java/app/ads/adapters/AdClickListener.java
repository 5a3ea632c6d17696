package app.ads.adapters;

import android.view.View;

import mediation.BaseAdMapper;
import pb.h_2;

/**
 * Forwards a click on the view to the listener of the mapper's ad unit.
 */
public final class AdClickListener implements View.OnClickListener {

    public final NativeAdViewMapper adHolder;

    public AdClickListener(NativeAdViewMapper adView) {
        adHolder = adView;
    }

    @Override
    public final void onClick(View v) {
        BaseAdMapper mapper = adHolder;
        h_2.e(mapper, "this$0");
        // Assumes the ad unit has a listener set.
        mapper.adUnit.getListener().onAdClicked();
    }
}
