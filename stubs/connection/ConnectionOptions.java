package connection;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its connection
 * options. */
public final class ConnectionOptions {
    private ConnectionOptions() {
    }

    public interface Callback {
    }
}
