/*
 * Debounced click handler for the video player screen that passes the tapped view to showPopMenu,
 * so the activity receives the view that was tapped.
 */
package playerlisteners;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

public class PopMenuClickListener extends DebouncedClickListener {

    public final VideoPlayerActivity activity;

    public PopMenuClickListener(VideoPlayerActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showPopMenu(view);

    }
}
