package views;

import android.content.Context;
import android.view.ViewGroup;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the view a
 * served native ad is shown in. */
public class NativeAdView {
    private final ViewGroup view;

    public NativeAdView(ViewGroup view) {
        this.view = view;
    }

    public ViewGroup getNativeAdView() {
        return view;
    }

    public Context getContext() {
        return view.getContext();
    }

    public int getDominantColor() {
        return 0;
    }
}
