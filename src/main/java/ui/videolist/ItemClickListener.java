/*
 * Passes a debounced tap on a folder row to the main list's listener, with the position fixed when
 * the row was bound; a null listener drops the tap.
 */
package ui.videolist;

import android.view.View;

import clicks.DebouncedClickListener;

public class ItemClickListener extends DebouncedClickListener {
    public final MainListAdapter adapter;
    public final int position;

    public ItemClickListener(MainListAdapter adapter, long interval, int position) {
        super(interval);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(v, position);
        }
    }
}
