/*
 * Opens the list's popup menu from the toolbar's more button, anchored to that button, with
 * debounced taps.
 */
package listeners;

import android.view.View;

import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

/**
 * The toolbar's more button: the list's menu.
 */
public class MoreButtonClickListener extends DebouncedClickListener {
    public final UmvalVideoActivity activity;

    public MoreButtonClickListener(UmvalVideoActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The same showPopUp as the action bar's more button; only the anchor view differs.
        activity.showPopUp(v);
    }
}
