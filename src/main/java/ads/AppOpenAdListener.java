/*
 * Hooks on AppOpenManager's ad: d() sets isShowingAd, a() clears the manager's appOpenAd and
 * isShowingAd and then calls fetchAd(), and the error-carrying b() does nothing.
 */
package ads;

import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;

public class AppOpenAdListener extends a5.l_2 {
    public final AppOpenManager manager;

    public AppOpenAdListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void b(a5.a adError) {
    }

    @Override
    public void d() {
        AppOpenManager.isShowingAd = true;
    }
}
