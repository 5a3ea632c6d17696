package zenvazo.projector.player.mobileprojector.developer.service;

import zenvazo.projector.player.mobileprojector.Device;

/**
 * Robolectric starts this in place of App (by its name): the app as it is, on a device whose
 * Retrofit delivers callbacks on the main thread.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Device.mainThreadCallbacks();
        super.onCreate();
    }
}
