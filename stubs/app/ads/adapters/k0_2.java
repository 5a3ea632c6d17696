package app.ads.adapters;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its stored
 * values. */
public final class k0_2 {
    private k0_2() {
    }

    /* The SDK's stored values (a: the instance; b: its store, j reads a key, null when unset). */
    public static final class b {
        public static final b a = new b();
        public static final Store b = new Store();

        public static final class Store {
            private final Map<String, String> values = new HashMap<>();

            public String j(String key) {
                return values.get(key);
            }
        }
    }
}
