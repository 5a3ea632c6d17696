/*
 * Grid span sizing for the private list: the adapter item at each position is read, and type 2 or
 * 3 takes 3 spans while every other type takes 1.
 */
package playerlisteners;

import androidx.recyclerview.widget.GridLayoutManager;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class PrivateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final UmvalPrivateListActivity activity;

    public PrivateSpanSizeLookup(UmvalPrivateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        int viewType = activity.adapter.items.get(i).type;
        return ((viewType == 2) || (viewType == 3)) ? 3 : 1;
    }
}
