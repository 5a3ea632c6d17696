package app.base;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: an item of a
 * list adapter. */
public class AdapterItem {
}
