package events;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the listener of
 * an ad's events. */
public interface AdEventListener {
}
