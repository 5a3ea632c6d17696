package zenvazo.projector.player.mobileprojector.developer.service;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import ads.AppStartupObserver;

/**
 * The application: starts the ad SDK and the app-open ad manager at launch.
 */
public class App extends Application {

    public static int initState;

    @Override
    public void onCreate() {
        // The ad SDK is initialised before the app-open manager is created.
        super.onCreate();
        MobileAds.initialize(this, AppStartupObserver.INSTANCE);
        // The instance is not dropped: the constructor stores it in AppOpenManager.instance and
        // registers it for lifecycle callbacks.
        new AppOpenManager(this);
    }
}
