package f5;

import android.util.Log;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: its checks and log. */
public final class a {
    private a() {
    }

    public static <T> T d(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void N3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void y3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
