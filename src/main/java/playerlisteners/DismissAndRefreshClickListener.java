/*
 * Dialog button handler that dismisses the video player's lockDialog and then leaves action mode,
 * in that order, so the dialog closes before action mode ends.
 */
package playerlisteners;

import android.content.DialogInterface;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

public class DismissAndRefreshClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;

    public DismissAndRefreshClickListener(VideoPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.lockDialog.dismiss();
        activity.exitActionMode();
    }
}
