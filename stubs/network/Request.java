package network;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a network
 * request. */
public class Request {
    public enum Priority {
        LOW, NORMAL, HIGH
    }
}
