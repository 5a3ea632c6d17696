/*
 * A Robolectric shadow for MediaScannerConnection.scanFile. Each path is handed to
 * MediaStoreProvider.scan in array order, and a non-null callback is called at once for that path
 * with a null Uri. The mime types are not used.
 */
package zenvazo.projector.player.mobileprojector;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mediastore.MediaStoreProvider;

/** The device's media scanner: each scanned path goes to the media store stand-in. */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            MediaStoreProvider.scan(path);
            if (callback != null) {
                callback.onScanCompleted(path, null);
            }
        }
    }
}
