package d6;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the request builder
 * (d: test device ids). */
public class js {
    public final List<String> d = new ArrayList<>();
}
