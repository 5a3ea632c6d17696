/*
 * Debounced click handler that forwards a tap to the private list activity's onBackPressed, so an
 * on-screen button behaves like the system back key.
 */
package playerlisteners;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class BackPressClickListener extends DebouncedClickListener {

    public final UmvalPrivateListActivity activity;

    public BackPressClickListener(UmvalPrivateListActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onBackPressed();
    }
}
