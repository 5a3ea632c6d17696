package m8;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the holder of
 * the app-open ads instance. */
public final class c {
    public static final l8.i_2 a = new l8.i_2();

    private c() {
    }
}
