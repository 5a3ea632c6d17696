/*
 * Single shared g5.c implementation whose a callback reads App.initState into a local and returns.
 */
package ads;

import zenvazo.projector.player.mobileprojector.developer.service.App;

public final class AppStartupObserver implements g5.c {
    public static final AppStartupObserver INSTANCE = new AppStartupObserver();

    @Override
    public final void a(g5.b status) {
        int state = App.initState;
    }
}
