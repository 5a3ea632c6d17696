/*
 * Opens config.clickDirection as an ACTION_VIEW intent through the given AdActivity when a view is
 * clicked, and does nothing when that string is empty.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ClickDirectionListener implements View.OnClickListener {
    public final AdActivity activity;

    @Override
    public final void onClick(View view) {
        // Opens the configured link; any failure is ignored.
        try {
            if (!AdsManager.config.clickDirection.isEmpty()) {
                // Uri.parse does no validation, so a bad value shows up only when no activity can
                // handle the intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.config.clickDirection)));
            }
        } catch (Exception e) {}
    }

    public ClickDirectionListener(AdActivity activity) {
        this.activity = activity;
    }
}
