/*
 * Debounced delete button for the private list: it opens the activity's delete dialog only when
 * selectedList holds at least one item, and otherwise shows a short toast instead.
 */
package playerlisteners;

import android.view.View;
import android.widget.Toast;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class ActionModeClickListener extends DebouncedClickListener {

    public final UmvalPrivateListActivity activity;

    public ActionModeClickListener(UmvalPrivateListActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (activity.selectedList.size() > 0) {
            activity.showDeleteDialog(false, 0);
        } else {
            Toast.makeText(activity, "Please select at least one item!!", Toast.LENGTH_SHORT).show();
        }
    }
}
