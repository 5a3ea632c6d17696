/*
 * Deferred step that logs the given items under the tag "zzz" and asks the private list's adapter
 * to remove them; the raw ArrayList is passed through unchanged.
 */
package playerlisteners;

import android.util.Log;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

import java.util.ArrayList;

public class UpdateListRunnable implements Runnable {

    public final UmvalPrivateListActivity activity;
    public final ArrayList items;

    public UpdateListRunnable(UmvalPrivateListActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        Log.d("zzz", "run: "+items);
        activity.adapter.removeItems(items);

    }
}
