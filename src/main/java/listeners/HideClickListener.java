/*
 * Guards the hide action: with an empty selection it only shows a toast. Otherwise it opens the
 * activity's lock confirmation, passing 0.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

/**
 * The action bar's hide button: asks before hiding the selected videos in the private folder.
 */
public class HideClickListener extends DebouncedClickListener {
    public final UmvalVideoActivity activity;

    public HideClickListener(UmvalVideoActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Checked at click time against the activity's current selectedVideos.
        if (activity.selectedVideos.isEmpty()) {
            Toast.makeText(activity, "Please select at least one item!!", Toast.LENGTH_SHORT).show();
        } else {
            activity.showLockConfirm(0);
        }
    }
}
