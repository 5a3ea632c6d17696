package loaders;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the ad loader. */
public class AdLoader {
    public interface Callback {
        void onComplete();
    }
}
