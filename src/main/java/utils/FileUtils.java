package utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

/**
 * Messages to the user, the media scan of a changed file, and SD card presence.
 */
public class FileUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(Activity activity, View view, String message) {
        // The snackbar attaches to view; view must sit in a laid-out hierarchy.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * True when a removable volume (an SD card) is mounted.
     */
    public static boolean isSdCardPresent(Context context) {
        // Relies on getExternalStorageRoots returning an array and never null.
        return VideoPlayerActivity.getExternalStorageRoots(context).length > 0;
    }

    /**
     * Tells the media store that the file at path was added, changed or removed.
     */
    public void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
