/*
 * Reports a debounced tap on a video card to the adapter's listener, mapping the holder's position
 * at tap time to its index among real videos by skipping ad placeholders; beyond the interval
 * given to the base class it adds no timing check.
 */
package ui.videolist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import clicks.DebouncedClickListener;

public class ThrottledHolderClickListener extends DebouncedClickListener {
    public final AdInterleavedVideoAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ThrottledHolderClickListener(AdInterleavedVideoAdapter adapter, long interval, RecyclerView.ViewHolder holder) {
        super(interval);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(v, AdInterleavedVideoAdapter.adjustPosition(adapter, holder.getAdapterPosition()));
        }
    }
}
