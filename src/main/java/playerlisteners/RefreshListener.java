/*
 * Swipe-to-refresh handler that hides the spinner at once and then asks the video player activity
 * to refresh its list, so the indicator does not wait for the reload.
 */
package playerlisteners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoPlayerActivity activity;

    public RefreshListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
        activity.refreshList();
    }
}
