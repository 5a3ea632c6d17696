/*
 * Dialog confirm handler that renames the folder at position to the text typed into input; a blank
 * name, or one equal to the current name ignoring case, does nothing. Folders whose root name
 * equals storageName go through the activity's SD-card path, moving at once with the stored URI or
 * first asking for access; other folders are renamed in place with File.renameTo.
 */
package playerlisteners;

import android.content.DialogInterface;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

import java.io.File;
import java.util.List;

import utils.FileUtils;

public class RenameClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;
    public final EditText input;
    public final int position;

    public RenameClickListener(VideoPlayerActivity activity, EditText input, int position) {
        this.activity = activity;
        this.input = input;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String newName = input.getText().toString();
        String oldPath = activity.folderPaths.get(position);
        // Only the last path component, e.g. "Clips" for "/x/Movies/Clips", which the typed name
        // is compared with.
        String oldName = new File(activity.folderPaths.get(position)).getName();

        if (newName.trim().length() == 0 || newName.equalsIgnoreCase(oldName)) {
            return;
        }

        if (activity.getRootFolderName(oldPath).equalsIgnoreCase(activity.storageName)) {
            // Set before the permission check, so they stay on the activity whichever branch runs.
            activity.moveSourcePath = oldPath;
            activity.pendingFolderPath = newName;

            List<UriPermission> permissionList = activity.getContentResolver().getPersistedUriPermissions();
            boolean hasPermission = false;
            // Access counts only when some URI permission is persisted and hasSdPermission accepts
            // the list.
            if (permissionList.size() > 0) {
                if (activity.hasSdPermission(permissionList)) {
                    hasPermission = true;
                }
            }
            if (hasPermission) {
                String uriString = activity.prefs.getValidPath();
                Uri sdUri = Uri.parse(uriString);
                activity.moveToSdCard(sdUri, oldPath, newName);

            } else {
                activity.moveRequested = true;
                activity.promptSdCardAccess();
            }

        } else {

            File selectedFolder = new File(oldPath);
            if (selectedFolder.exists()) {
                // The new folder keeps the same parent; only its last component changes.
                activity.pendingFile = new File(selectedFolder.getParent(), newName);
            }

            if (selectedFolder.renameTo(activity.pendingFile)) {
                activity.fileUtils.scanFile(activity.pendingFile.getAbsolutePath(), activity);
                activity.loadingBar.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                // After a successful rename and scan request, the finish step waits 1000 ms while
                // the loading bar shows.
                handler.postDelayed(new RenameFinishedRunnable(activity), 1000);
            } else {
                FileUtils.showSnackbar(activity, activity.videoList, "Some error occurs");
            }
        }
    }
}
