/*
 * Glide listener for an image inside a native ad view: on success it hides the view's progress
 * indicator, and on failure it removes the view from its container and asks loadNativeAd to fill
 * that container again.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import zenvazo.projector.player.mobileprojector.R;

public class GlideLoadListener implements RequestListener<Drawable> {
    public final ViewGroup container;
    public final View view;
    public final AdActivity activity;

    public GlideLoadListener(ViewGroup container, View view, AdActivity activity) {
        this.container = container;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        view.findViewById(R.id.progress).setVisibility(View.GONE);
        // Returning false lets Glide carry on with its default handling, so the target still
        // receives the drawable.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The failed view is removed first because loadNativeAd adds to the container without
        // clearing it.
        container.removeView(view);
        AdsManager.loadNativeAd(activity,container);
        return false;
    }
}
