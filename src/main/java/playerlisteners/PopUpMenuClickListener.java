/*
 * Debounced click handler that forwards the tapped view to showPopUp on the private list activity,
 * identical in behaviour to PopUpClickListener.
 */
package playerlisteners;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class PopUpMenuClickListener extends DebouncedClickListener {

    public final UmvalPrivateListActivity activity;

    public PopUpMenuClickListener(UmvalPrivateListActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showPopUp(view);
    }
}
