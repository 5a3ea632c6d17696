/*
 * Debounced close button for the private list screen; a tap just asks the activity to leave action
 * mode, and the clicked view is not used.
 */
package playerlisteners;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class CloseClickListener extends DebouncedClickListener {

    public final UmvalPrivateListActivity activity;

    public CloseClickListener(UmvalPrivateListActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.exitActionMode();
    }
}
