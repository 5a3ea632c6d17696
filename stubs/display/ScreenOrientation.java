package display;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a screen
 * orientation. */
public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
