/*
 * Keeps saved playback positions in a one-table SQLite file. saveDuration appends a row, getAll
 * returns every row oldest first, and getItem looks one up by row id. read turns a cursor row into
 * a database.VideoItem, copying the stored name into path as well.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved playback positions: one row per video (name is its path, duration the position in
 * ms, percentage how much was watched).
 */
public class DurationDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "duration_table";

    public DurationDatabase(Context context) {
        // The file is duration.db at version 1. Raising the version runs onUpgrade, which discards
        // every saved position.
        super(context, "duration.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is autoincrement and name has no unique constraint, so several rows may
        // hold the same path.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "duration INTEGER, percentage INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table and recreates it empty, so no saved rows survive a version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void saveDuration(String name, long duration, int percentage) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("duration", duration);
        values.put("percentage", percentage);
        // Every call inserts a new row and never updates one, so saving a path twice leaves two
        // rows. The row id or -1 that insert returns is discarded.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public ArrayList<VideoItem> getAll() {
        ArrayList<VideoItem> items = new ArrayList<>();
        // Ordering by id gives insertion order. Try-with-resources closes the cursor even if read
        // throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                items.add(read(cursor));
            }
        }
        return items;
    }

    /**
     * The row with this id; an item with no path when there is none.
     */
    public VideoItem getItem(int id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // With no matching row the result is a blank item: id 0, path and name null.
            return cursor.moveToFirst() ? read(cursor) : new VideoItem();
        }
    }

    private static VideoItem read(Cursor cursor) {
        VideoItem item = new VideoItem();
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
        // table.
        item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        item.path = item.name;
        item.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
        item.percentage = cursor.getInt(cursor.getColumnIndexOrThrow("percentage"));
        return item;
    }
}
