/*
 * Completion step after a video rename: it rereads grid_view into viewMode, calls
 * reloadFolderVideos, loadVideoList and updateListView in that order, redraws the adapter, hides
 * the progress bar and shows a snackbar.
 */
package playerlisteners;

import android.preference.PreferenceManager;
import android.view.View;

import app.player.AppPreferences;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

import utils.FileUtils;

public class VideoRenamedRunnable implements Runnable {

    public final UmvalVideoActivity activity;

    public VideoRenamedRunnable(UmvalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppPreferences settings = activity.settings;
        // The default SharedPreferences are reassigned on the shared settings object before
        // reading; a missing key gives 0.
        activity.viewMode = (settings.preferences = PreferenceManager.getDefaultSharedPreferences(settings.context)).getInt("grid_view", 0);
        activity.reloadFolderVideos();
        activity.loadVideoList();
        activity.updateListView();
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        FileUtils.showSnackbar(activity, activity.recyclerView, "Video is Renamed");
    }
}
