package q8;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: AdErrors. */
public enum a {
    NO_FILL
}
