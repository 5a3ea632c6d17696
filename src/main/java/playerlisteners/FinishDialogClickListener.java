package playerlisteners;

import android.content.DialogInterface;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;

/**
 * Dialog button handler that closes the player activity.
 */
public class FinishDialogClickListener implements DialogInterface.OnClickListener {

    public final UmvalPlayerActivity activity;

    public FinishDialogClickListener(UmvalPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // finish() is called before dismissing the dialog held in activity.errorDialog; both run on the
        // same click.
        activity.finish();
        activity.errorDialog.dismiss();
    }
}
