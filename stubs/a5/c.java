package a5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: AdListener: failed
 * to load, loaded. */
public abstract class c {
    public void c(m_2 loadAdError) {
    }

    public void e() {
    }
}
