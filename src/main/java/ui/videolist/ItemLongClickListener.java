package ui.videolist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a long press to the list's listener, which turns on selection mode; consuming it means
 * no click follows.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final MainListAdapter adapter;

    public ItemLongClickListener(MainListAdapter mainListAdapter) {
        this.adapter = mainListAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is always NO_POSITION, so the listener must work from the view. Returning
        // true stops a click from following.
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(v, RecyclerView.NO_POSITION);
        }
        return true;
    }
}
