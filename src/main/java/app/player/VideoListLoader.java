/*
 * Queries the device's external video store, newest date taken first, and appends one VideoItem to
 * the caller's list for each video longer than one second. Each row is read through a fixed column
 * projection whose indexes are looked up once before the loop. A row with no bucket name gets
 * "Unknown" in its place. Every field, including duration, date, resolution and size, is passed on
 * as a string.
 */
package app.player;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

public class VideoListLoader {
    /**
     * Appends to data and never clears it. Any exception, including a null cursor, is only
     * printed. A video whose duration is missing or not a number is left out.
     */
    public void loadVideos(Context context, ArrayList<app.media.VideoItem> data) {
        try {

            // Only these eight columns are fetched; any column read below must appear here, or its
            // index is -1.
            String[] projection = {MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.SIZE
            };

            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

            Log.i("ListingVideo", " query count=" + cursor.getCount());

            // moveToFirst is false for an empty result, so nothing is added and the cursor is just
            // closed.
            if (cursor.moveToFirst()) {
                int idCol = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                int titleCol = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                int pathCol = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int bucketCol = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int durationCol = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                int resolutionCol = cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION);
                int sizeCol = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
                int dateCol = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);

                do {
                    // A null bucket name takes the else branch, which stores "Unknown" instead;
                    // both branches apply the same duration filter.
                    if (cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) != null) {
                        // Only videos longer than 1000 ms are kept; a null or non-numeric duration
                        // reads as 0.
                        if (cursor.getLong(durationCol) > 1000) {
                            // Argument order is id, title, path, bucket, date taken, duration,
                            // resolution, size; the constructor must take them in this order.
                            data.add(new app.media.VideoItem(
                                    cursor.getString(idCol),
                                    cursor.getString(titleCol),
                                    cursor.getString(pathCol),
                                    cursor.getString(bucketCol),
                                    cursor.getString(dateCol),
                                    cursor.getString(durationCol),
                                    cursor.getString(resolutionCol),
                                    cursor.getString(sizeCol)
                            ));
                        }
                    } else {
                        // Example: a duration of 1000 is dropped and 1001 is kept, in either
                        // branch.
                        if (cursor.getLong(durationCol) > 1000) {
                            data.add(new app.media.VideoItem(
                                    cursor.getString(idCol),
                                    cursor.getString(titleCol),
                                    cursor.getString(pathCol),
                                    "Unknown",
                                    cursor.getString(dateCol),
                                    cursor.getString(durationCol),
                                    cursor.getString(resolutionCol),
                                    cursor.getString(sizeCol)
                            ));
                        }
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
