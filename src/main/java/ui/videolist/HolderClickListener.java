/*
 * Passes a debounced tap on a video row's button to the adapter's listener, with the index among
 * real videos rather than the list position.
 */
package ui.videolist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import clicks.DebouncedClickListener;

public class HolderClickListener extends DebouncedClickListener {
    public final AdInterleavedVideoAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(AdInterleavedVideoAdapter adapter, long interval, RecyclerView.ViewHolder holder) {
        super(interval);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.listener != null) {
            // The position is read at tap time, and adjustPosition subtracts the ad placeholders
            // at or before it; with adInterval 7 the first ad sits at list index 6, so list index
            // 7 becomes video 6.
            adapter.listener.onItemAction(v, AdInterleavedVideoAdapter.adjustPosition(adapter, holder.getAdapterPosition()));
        }
    }
}
