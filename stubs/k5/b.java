package k5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses:
 * InterstitialAdLoadCallback: failed to load, loaded. */
public abstract class b {
    public void a(a5.m_2 error) {
    }

    public void b(Object ad) {
    }
}
