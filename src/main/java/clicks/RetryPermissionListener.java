/*
 * Closes the permission-denied dialog and runs the start screen's permission check again, with the
 * activity it was built with.
 */
package clicks;

import android.content.DialogInterface;

import zenvazo.projector.player.mobileprojector.developer.StartingActivity;

/**
 * "RE-TRY" on the permission-denied dialog: asks for the permissions again.
 */
public class RetryPermissionListener implements DialogInterface.OnClickListener {
    public final StartingActivity activity;

    public RetryPermissionListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses first, so that a dialog raised again by the check is not the one being closed.
        dialog.dismiss();
        StartingActivity.checkPermissionsAndStart(activity);
    }
}
