package clicks;

import android.content.DialogInterface;

import zenvazo.projector.player.mobileprojector.developer.StartingActivity;

/**
 * "I'M SURE" on the permission-denied dialog: the user keeps the denial and stays on the start
 * screen.
 */
public class DenyPermissionListener implements DialogInterface.OnClickListener {
    public final StartingActivity activity;

    public DenyPermissionListener(StartingActivity activity) {
        this.activity = activity;
    }

    /**
     * Only closes the dialog; nothing is asked again, and the activity is left as it is.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
