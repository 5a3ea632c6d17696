/*
 * Reports a tap on a folder card with its bound position, taking it only when more than 2000 ms
 * have passed since the adapter's lastClickTime.
 */
package ui.videolist;

import android.view.View;

import clicks.DebouncedClickListener;

public class ThrottledItemClickListener extends DebouncedClickListener {
    public final MainListAdapter adapter;
    public final int position;

    public ThrottledItemClickListener(MainListAdapter adapter, long interval, int position) {
        super(interval);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        long now = System.currentTimeMillis();
        // The test is strictly greater and shared across rows: after a tap at 10000 ms, a tap on
        // any row at 12000 is dropped and one at 12001 is taken.
        if (now - adapter.lastClickTime > 2000) {
            adapter.lastClickTime = now;

            if (adapter.listener != null) {
                adapter.listener.onItemAction(v, position);
            }
        }
    }
}
