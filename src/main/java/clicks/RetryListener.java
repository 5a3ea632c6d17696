/*
 * Retries the connectivity check by calling the activity's network receiver directly with a fresh
 * CONNECTIVITY_ACTION intent, on the click's thread, without sending any broadcast.
 */
package clicks;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import ads.AdActivity;
import zenvazo.projector.player.mobileprojector.developer.service.NetworkChangeReceiver;

/**
 * The no-network snackbar's Retry: checks the connection again as a connectivity change would.
 */
public class RetryListener implements View.OnClickListener {
    public final AdActivity activity;

    public RetryListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((NetworkChangeReceiver) activity.networkReceiver)
                .onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
