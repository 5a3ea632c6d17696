/*
 * Splash screen that sets up the app-open ad state, then reacts to callbacks from the base
 * activity. onAdsSkipped moves on to StartingActivity, and onNetworkLost shows an indefinite
 * snackbar with a Retry action. When AdsManager reports AdMob app-open ads, any cached ad on the
 * shared AppOpenManager instance is dropped and the next screen starts plainly. Otherwise this
 * splash is added to AppOpenManager.skippedActivities and the next screen goes through
 * startActivityWithAds. Back closes every activity of the task with finishAffinity.
 */
package zenvazo.projector.player.mobileprojector.developer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.developer.service.AppOpenManager;

import ads.AdActivity;
import ads.AdsManager;
import clicks.RetryListener;

public class Splash extends AdActivity {

    @Override
    public void onNetworkLost() {
        showSnackbar("Cannot connect to Server!");
    }

    @Override
    public void onAdsSkipped(){
        if(AdsManager.isAppOpenAdmob())
            startActivity(new Intent(Splash.this,StartingActivity.class));
        else
            startActivityWithAds(new Intent(Splash.this,StartingActivity.class));
    }

    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.splashContainer), message,
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", new RetryListener(Splash.this));

        // Child 0 of the snackbar view is cast to SnackbarContentLayout to color the Retry action
        // red, and the message TextView is colored yellow.
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarView.getChildAt(0);
        contentLayout.getActionView().setTextColor(Color.RED);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All of this runs before super.onCreate, so the flag and the app-open state are already
        // in place when the base class's onCreate runs.
        AdsManager.adsEnabled=true;
        if(AdsManager.isAppOpenAdmob()) {
            AppOpenManager appOpenManager = AppOpenManager.instance;
            // AppOpenManager.instance may not exist yet, so only an existing instance has its
            // cached ad cleared.
            if (appOpenManager != null) {
                appOpenManager.appOpenAd=null;
            }
        } else {
            if(!Splash.this.getComponentName().toString().isEmpty())
                AppOpenManager.skippedActivities.add(Splash.this.getComponentName().toString());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
