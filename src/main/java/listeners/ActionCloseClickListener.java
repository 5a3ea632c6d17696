/*
 * Ends the selection (action) mode of UmvalVideoActivity when the close button is tapped, ignoring
 * taps within the debounce interval.
 */
package listeners;

import android.view.View;

import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

/**
 * The action bar's close button: leaves selection mode.
 */
public class ActionCloseClickListener extends DebouncedClickListener {
    public final UmvalVideoActivity activity;

    /**
     * interval is in milliseconds: a tap sooner than this after the last accepted one is dropped.
     */
    public ActionCloseClickListener(UmvalVideoActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.exitActionMode();
    }
}
