package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a bitmap
 * reader. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap load(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
