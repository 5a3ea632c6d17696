package components;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its tracker. */
public class Tracker {
}
