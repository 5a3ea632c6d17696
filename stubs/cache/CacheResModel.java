package cache;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the result of
 * caching assets. */
public class CacheResModel {
    public final List<String> cached = new ArrayList<>();
    public final List<String> failed = new ArrayList<>();
}
