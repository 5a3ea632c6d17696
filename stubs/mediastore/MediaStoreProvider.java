package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's media store, which Robolectric lacks: the "media" authority's video
 * table (content://media/external/video/media[/id]) in an in-memory SQLite database, with insert,
 * query, update and delete. Tests and the start runner register it, and insert the videos they put
 * on the device's storage. scan(path) does what the media scanner does for one file: a file that
 * is gone, or hidden (a name starting with "."), leaves the table; a visible file that was listed
 * under another name (told by its size, e.g. after a rename or an unhide) is listed again under its
 * new path, with its media data.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "video";
    private static MediaStoreProvider current;
    /** Rows that left the table, by file size, so a renamed file keeps its media data. */
    private final Map<Long, ContentValues> removed = new HashMap<>();
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        current = this;
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _data TEXT,"
                        + " bucket_display_name TEXT, datetaken INTEGER, duration INTEGER, resolution TEXT, _size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    private static String where(Uri uri, String selection) {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri) ? selection
                : "_id = " + ContentUris.parseId(uri) + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    /**
     * The URI is ignored and every row goes into the video table, unlike the device's media store,
     * which inserts into the table its URI names.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, db.insert(TABLE, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(TABLE, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    /** The media scanner's work for one path, on the registered store. */
    public static void scan(String path) {
        if (current != null) {
            current.scanPath(path);
        }
    }

    private void scanPath(String path) {
        File file = new File(path);
        forget("_data = ?", new String[]{path});
        if (!file.isFile() || file.getName().startsWith(".")) {
            return;
        }
        // A listed file of the same size that is gone is this one under its old name.
        try (Cursor rows = db.query(TABLE, new String[]{"_id", "_data"}, "_size = ?",
                new String[]{String.valueOf(file.length())}, null, null, null)) {
            while (rows.moveToNext()) {
                if (!new File(rows.getString(1)).exists()) {
                    forget("_id = ?", new String[]{rows.getString(0)});
                }
            }
        }
        ContentValues values = removed.remove(file.length());
        if (values == null) {
            // not a video this store has seen: the scanner cannot read its media data
            return;
        }
        String name = file.getName();
        values.put("_data", path);
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("bucket_display_name", file.getParentFile().getName());
        db.insert(TABLE, null, values);
    }

    /** Deletes the rows, keeping their media data by file size. */
    private void forget(String selection, String[] args) {
        try (Cursor rows = db.query(TABLE, null, selection, args, null, null, null)) {
            while (rows.moveToNext()) {
                ContentValues values = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(rows, values);
                values.remove("_id");
                removed.put(values.getAsLong("_size"), values);
            }
        }
        db.delete(TABLE, selection, args);
    }
}
