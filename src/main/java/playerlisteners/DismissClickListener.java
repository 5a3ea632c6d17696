/*
 * Dialog button handler that only dismisses the video player's lockDialog, without leaving action
 * mode as DismissAndRefreshClickListener does; the button index is ignored.
 */
package playerlisteners;

import android.content.DialogInterface;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;

    public DismissClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.lockDialog.dismiss();

    }
}
