package ads;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.GlideException;

import zenvazo.projector.player.mobileprojector.R;

/**
 * Glide listener for a native ad image: hides the spinner on success and swaps in a fresh native
 * ad on failure.
 */
public class GlideLoadListener implements g3.e_2<Drawable> {
    public final ViewGroup container;
    public final View view;
    public final AdActivity activity;

    public GlideLoadListener(ViewGroup container, View view, AdActivity activity) {
        this.container = container;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public boolean a(Drawable resource, Object model, h3.h_2<Drawable> target, n2.a dataSource, boolean isFirstResource) {
        view.findViewById(R.id.progress).setVisibility(View.GONE);
        // Returning false lets Glide still set the drawable on its target.
        return false;
    }

    @Override
    public boolean b(GlideException exception, Object model, h3.h_2<Drawable> target, boolean isFirstResource) {
        // The failed view is removed before loading again so the container does not keep the
        // broken entry.
        container.removeView(view);
        // Each image failure triggers one more loadNativeAd, so repeated failures keep reloading.
        AdsManager.loadNativeAd(activity,container);
        return false;
    }
}
