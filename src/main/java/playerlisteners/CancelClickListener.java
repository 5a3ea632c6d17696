/*
 * Dialog button handler that only shows a short "Cancel" toast; the button index is ignored, so
 * any button it is attached to behaves the same.
 */
package playerlisteners;

import android.content.DialogInterface;
import android.widget.Toast;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;

    public CancelClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(activity, "Cancel", Toast.LENGTH_SHORT).show();
    }
}
