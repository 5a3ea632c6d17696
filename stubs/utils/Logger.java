package utils;

import android.util.Log;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its logger. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
