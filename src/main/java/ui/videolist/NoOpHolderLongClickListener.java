package ui.videolist;

import android.view.View;

/**
 * Consumes long presses on video rows so nothing happens.
 */
public class NoOpHolderLongClickListener implements View.OnLongClickListener {
    public NoOpHolderLongClickListener(AdInterleavedVideoAdapter adInterleavedVideoAdapter) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
