/*
 * Debounced toggle that switches the private list to a single-column layout: it converts type 4
 * items to type 1, stores grid view 0, swaps the toolbar icon, installs a fresh
 * LinearLayoutManager and redraws the whole adapter.
 */
package playerlisteners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class ListViewClickListener extends DebouncedClickListener {

    public final UmvalPrivateListActivity activity;

    public ListViewClickListener(UmvalPrivateListActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.adapter.selectable = true;
        for (int i = 0; i < activity.videoList.size(); i++) {
            // Only type 4 is rewritten; other types, such as the 2 and 3 that
            // PrivateSpanSizeLookup widens, keep their row type.
            if (activity.videoList.get(i).type == 4) {
                activity.videoList.get(i).type = 1;
            }
        }
        activity.privatePrefs.setGridView(0);
        activity.toolbarImage.setImageResource(R.drawable.ic_view_list);
        activity.linearLayoutManager = new LinearLayoutManager(activity);
        activity.recyclerView.setLayoutManager(activity.linearLayoutManager);
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.adapter.notifyDataSetChanged();


    }
}
