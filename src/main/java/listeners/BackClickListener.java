/*
 * Forwards a debounced toolbar back tap to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package listeners;

import android.view.View;

import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

/**
 * The toolbar's back button.
 */
public class BackClickListener extends DebouncedClickListener {
    public final UmvalVideoActivity activity;

    public BackClickListener(UmvalVideoActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onBackPressed();
    }
}
