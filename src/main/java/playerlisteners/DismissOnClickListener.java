package playerlisteners;

import android.view.View;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

import dialogs.AlertDialog2;

/**
 * Closes the given dialog; the activity argument is not kept.
 */
public class DismissOnClickListener implements View.OnClickListener {

    public final AlertDialog2 dialog;

    public DismissOnClickListener(UmvalVideoActivity activity, AlertDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
