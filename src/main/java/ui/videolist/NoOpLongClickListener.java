package ui.videolist;

import android.view.View;

/**
 * Consumes long presses so that they do nothing and no click follows.
 */
public class NoOpLongClickListener implements View.OnLongClickListener {
    public NoOpLongClickListener(MainListAdapter mainListAdapter) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
