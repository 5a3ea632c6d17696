package utils;

import android.content.Context;
import android.graphics.Bitmap;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its image
 * processing. */
public final class ImageProcessor {
    public static final ImageProcessor INSTANCE = new ImageProcessor();

    private ImageProcessor() {
    }

    /* The bitmap as it is: no ad image is ever served, so none is processed. */
    public static Bitmap prepareBitmap(ImageProcessor processor, Context context, Bitmap bitmap, int color, float radius, int flags) {
        return bitmap;
    }
}
