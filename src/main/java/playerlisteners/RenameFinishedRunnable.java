/*
 * Delayed completion step for a folder rename on the video player screen: it schedules a list
 * refresh, hides the loading bar shown by RenameClickListener and shows a confirmation snackbar.
 */
package playerlisteners;

import android.view.View;

import utils.FileUtils;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

public class RenameFinishedRunnable implements Runnable {

    public final VideoPlayerActivity activity;

    public RenameFinishedRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scheduleRefresh();
        activity.loadingBar.setVisibility(View.GONE);
        FileUtils.showSnackbar(activity, activity.videoList, "Folder is Renamed");

    }
}
