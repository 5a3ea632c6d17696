/*
 * Toggles the activity's viewMode and asks it to rebuild the list layout, with taps debounced by
 * the given interval.
 */
package listeners;

import android.view.View;

import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

/**
 * Switches the list between rows and a grid; updateListView stores the choice.
 */
public class ViewToggleClickListener extends DebouncedClickListener {
    public final UmvalVideoActivity activity;

    public ViewToggleClickListener(UmvalVideoActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 1 becomes 0, and any other value (0 or otherwise) becomes 1.
        activity.viewMode = activity.viewMode == 1 ? 0 : 1;
        activity.updateListView();
    }
}
