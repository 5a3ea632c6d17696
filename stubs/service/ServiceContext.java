package service;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the shared
 * state of its services. */
public class ServiceContext {
    public final Map<String, Object> values = new HashMap<>();
}
