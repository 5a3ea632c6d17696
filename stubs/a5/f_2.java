package a5;

import android.os.Bundle;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: AdRequest. */
public class f_2 {
    public final Bundle extras;

    public f_2(a builder) {
        this.extras = builder.extras;
    }

    /* AdRequest.Builder. */
    public static class a {
        final Bundle extras = new Bundle();

        public a a(Class<?> adapter, Bundle networkExtras) {
            extras.putBundle(adapter.getName(), networkExtras);
            return this;
        }
    }
}
