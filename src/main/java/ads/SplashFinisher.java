/*
 * Holds a SplashSingleInstance so FinishAdListener, FinishInterstitialCallback and
 * GGFinishListener can call finish() on it through the splash field.
 */
package ads;

import zenvazo.projector.player.mobileprojector.developer.service.SplashSingleInstance;

public final class SplashFinisher implements SplashSingleInstance.SplashCallback {
    public final SplashSingleInstance splash;

    public SplashFinisher(SplashSingleInstance splashSingleInstance) {
        this.splash = splashSingleInstance;
    }
}
