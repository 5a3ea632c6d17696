/*
 * Plain View click handler that closes the AlertDialog given at construction, so any view can
 * dismiss it; the clicked view itself is ignored.
 */
package playerlisteners;

import android.view.View;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

import androidx.appcompat.app.AlertDialog;

public class DismissOnClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissOnClickListener(UmvalVideoActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
