package util;

import android.util.Log;

/**
 * StringBuilder helpers for messages built in parts, and a log line of a label and a value.
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concatBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * Logs label and value under tag, at debug level.
     */
    public static void logWithValue(String label, int value, String tag) {
        Log.d(tag, startBuilder(label).append(value).toString());
    }
}
