/*
 * Hooks on an interstitial used at the splash step: both a() and the error-carrying b() call
 * finish() on the splash reached through the parent callback.
 */
package ads;

public class FinishAdListener extends a5.l_2 {
    public final FinishInterstitialCallback parent;

    public FinishAdListener(FinishInterstitialCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        parent.splashListener.splash.finish();
    }

    @Override
    public void b(a5.a adError) {
        parent.splashListener.splash.finish();
    }
}
