package a5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses:
 * FullScreenContentCallback: dismissed, failed to show, impression, shown. */
public abstract class l_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }

    public void d() {
    }
}
