package logging;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: log tags. */
public final class LogTags {
    private LogTags() {
    }

    public static String tagOf(Object owner) {
        return owner.getClass().getSimpleName();
    }
}
