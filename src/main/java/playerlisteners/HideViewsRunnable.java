package playerlisteners;

import android.view.View;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;

/**
 * Hides the controls, header and footer views together.
 */
public class HideViewsRunnable implements Runnable {

    public final UmvalPlayerActivity activity;

    public HideViewsRunnable(UmvalPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE removes the views from layout, not just their drawing.
        activity.controlsView.setVisibility(View.GONE);
        activity.headerView.setVisibility(View.GONE);
        activity.footerView.setVisibility(View.GONE);
    }

}
