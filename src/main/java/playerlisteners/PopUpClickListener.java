/*
 * Debounced click handler that passes the tapped view to the private list activity's showPopUp; it
 * does the same work as PopUpMenuClickListener.
 */
package playerlisteners;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class PopUpClickListener extends DebouncedClickListener {

    public final UmvalPrivateListActivity activity;

    public PopUpClickListener(UmvalPrivateListActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showPopUp(view);
    }
}
