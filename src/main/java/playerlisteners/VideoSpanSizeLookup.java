/*
 * Span sizing used by SearchTextWatcher that gives every position exactly one span, so in its
 * one-column GridLayoutManager each item fills its own row.
 */
package playerlisteners;

import androidx.recyclerview.widget.GridLayoutManager;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final VideoPlayerActivity activity;

    public VideoSpanSizeLookup(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        return 1;
    }
}
