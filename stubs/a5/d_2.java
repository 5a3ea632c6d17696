package a5;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: a list adapter base. */
public abstract class d_2<T> {
    public final List<T> items = new ArrayList<>();
}
