package units;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: an ad unit and
 * its listener. */
public class AdUnit {
    private Listener listener = new Listener() {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdLoadFailed(String reason) {
        }

        @Override
        public void onAdClicked() {
        }
    };

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public enum Type {
        INTERSTITIAL, NATIVE, APP_OPEN, REWARDED_VIDEO
    }

    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(String reason);

        void onAdClicked();
    }
}
