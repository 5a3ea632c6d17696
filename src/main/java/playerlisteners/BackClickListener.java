/*
 * Debounced back button for the private folder screen: it resets the pin confirmation that
 * PinEntryListener parks in preferences to the marker "null", then runs normal back handling.
 */
package playerlisteners;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateFolderActivity;

public class BackClickListener extends DebouncedClickListener {

    public final UmvalPrivateFolderActivity activity;

    public BackClickListener(UmvalPrivateFolderActivity activity, long delta) {
        super(delta);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.prefs.setPrivatePinConfirm("null");
        activity.onBackPressed();
    }
}
