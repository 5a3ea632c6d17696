/*
 * Deferred step for the video screen that removes the given items from its adapter and then hides
 * the progress bar, so the spinner stays until the removal call has run.
 */
package playerlisteners;

import android.view.View;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

import java.util.ArrayList;

public class UpdateVideoListRunnable implements Runnable {

    public final UmvalVideoActivity activity;
    public final ArrayList items;

    public UpdateVideoListRunnable(UmvalVideoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        activity.adapter.removeItems(items);
        activity.progressBar.setVisibility(View.GONE);
    }
}
