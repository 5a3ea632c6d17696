package utils;

import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Tells a document tree on the SD card from one on the phone's own storage.
 */
public class SdCardChecker {

    /**
     * A tree on the external storage provider whose volume is not "primary" (the phone's own
     * storage) is on the SD card, e.g. ".../tree/1A2B-3C4D%3A".
     */
    public boolean isSdCardUri(Uri treeUri) {
        if (!"com.android.externalstorage.documents".equals(treeUri.getAuthority())) {
            return false;
        }
        // Throws IllegalArgumentException for a URI that is not a tree. "primary:Movies" gives
        // "primary"; "1A2B-3C4D:" gives "1A2B-3C4D".
        String volume = DocumentsContract.getTreeDocumentId(treeUri).split(":")[0];
        return !volume.isEmpty() && !"primary".equals(volume);
    }

    /**
     * The file name without its last extension: "clip.mp4" gives "clip".
     */
    public static String removeExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
