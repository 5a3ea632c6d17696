/*
 * Renames the video at position in the activity's displayItems to the trimmed typed name. A path
 * whose storage name matches activity.storageRoot goes through the first persisted document-tree
 * permission. When no permission is held, the request is parked in pending fields and a hint is
 * shown. Any other path is renamed with File.renameTo, both paths are rescanned, and
 * VideoRenamedRunnable runs one second later.
 */
package listeners;

import android.content.UriPermission;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.List;

import playerlisteners.VideoRenamedRunnable;
import utils.FileUtils;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

/**
 * The rename dialog's Rename: gives the video at position the typed name, keeping its extension.
 * An empty name is refused. A file on the SD card is renamed through the granted document tree.
 */
public class RenameOnClickListener implements View.OnClickListener {
    public final UmvalVideoActivity activity;
    public final EditText input;
    public final int position;
    public final AlertDialog dialog;

    public RenameOnClickListener(UmvalVideoActivity activity, EditText input, int position, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String newName = input.getText().toString().trim();
        // Returns before dismissing, so the dialog stays open for another try.
        if (newName.isEmpty()) {
            FileUtils.showToast(activity, "Please enter a name");
            return;
        }
        dialog.dismiss();
        String path = activity.displayItems.get(position).path;
        // The match ignores case, so a storage name differing only in case from storageRoot still
        // takes the document-tree path.
        if (activity.extractStorageName(path).equalsIgnoreCase(activity.storageRoot)) {
            // Parked on the activity so the rename can be finished once tree access is granted.
            activity.pendingFilePath = path;
            activity.pendingName = newName;
            List<UriPermission> permissions = activity.getContentResolver().getPersistedUriPermissions();
            if (permissions.isEmpty()) {
                activity.pendingLock = true;
                activity.showSdCardHint();
            } else {
                // Only the first persisted permission is used, whatever tree it grants.
                activity.renameToLockedViaDocument(permissions.get(0).getUri(), path, newName);
            }
            return;
        }
        if (new File(path).renameTo(activity.buildLockedFile(path, newName))) {
            // Scanning the old path as well as the new one lets the media store drop the old entry
            // and add the renamed file.
            activity.mediaScanner.scanFile(path, activity);
            activity.mediaScanner.scanFile(activity.renamedFile.getAbsolutePath(), activity);
            activity.progressBar.setVisibility(View.VISIBLE);
            // The Handler uses the click's looper, and the runnable runs 1000 ms later while the
            // progress bar shows.
            new Handler().postDelayed(new VideoRenamedRunnable(activity), 1000L);
        } else {
            FileUtils.showToast(activity, "Some error occurs");
        }
    }
}
