package playerlisteners;

import android.view.View;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;

/**
 * Hides the control bar, the top bar and the orientation button together.
 */
public class HideViewsRunnable implements Runnable {

    public final UmvalPlayerActivity activity;

    public HideViewsRunnable(UmvalPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE removes the views from layout, not just their drawing.
        activity.controlBar.setVisibility(View.GONE);
        activity.topBar.setVisibility(View.GONE);
        activity.orientationButton.setVisibility(View.GONE);
    }

}
