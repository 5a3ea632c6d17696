package zenvazo.projector.player.mobileprojector.developer.service;

import android.app.Application;

/**
 * The application: holds the ad SDK's start-up state.
 */
public class App extends Application {

    public static int initState;
}
