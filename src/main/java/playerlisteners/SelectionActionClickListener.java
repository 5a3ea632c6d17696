/*
 * Debounced action button for the private list: with a non-empty selection it resets the static
 * unlockPending flag and opens the unlock dialog, otherwise it only shows a toast.
 */
package playerlisteners;

import android.view.View;
import android.widget.Toast;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

public class SelectionActionClickListener extends DebouncedClickListener {

    public final UmvalPrivateListActivity activity;

    public SelectionActionClickListener(UmvalPrivateListActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (activity.selectedList.size() > 0) {
            // The flag is static, so this reset is seen through every instance of the activity
            // class.
            UmvalPrivateListActivity.unlockPending = false;
            activity.showUnlockDialog(0);
        } else {
            Toast.makeText(activity, "Please select at least one item!!", Toast.LENGTH_SHORT).show();
        }
    }
}
