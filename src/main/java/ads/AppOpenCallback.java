/*
 * Completion hook handed to AppOpenManager; once the manager calls onComplete, control returns to
 * the given AdActivity through its onAdsSkipped method.
 */
package ads;

import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;

public final class AppOpenCallback implements AppOpenManager.OnCompleteListener {
    public final AdActivity activity;

    public AppOpenCallback(AdActivity adActivity) {
        this.activity = adActivity;
    }

    public final void onComplete() {
        activity.onAdsSkipped();
    }
}
