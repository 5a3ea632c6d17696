/*
 * Opens the selection's popup menu, anchored to the tapped more button, with taps debounced by the
 * given interval.
 */
package listeners;

import android.view.View;

import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

/**
 * The action bar's more button: the selection's menu.
 */
public class ActionMoreClickListener extends DebouncedClickListener {
    public final UmvalVideoActivity activity;

    public ActionMoreClickListener(UmvalVideoActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Passes the tapped view so the popup is anchored at the button.
        activity.showPopUp(v);
    }
}
