package zenvazo.projector.player.mobileprojector.developer.service;

import zenvazo.projector.player.mobileprojector.Device;

/**
 * Robolectric starts this in place of App (by its name): the app as it is, on a device whose
 * Retrofit delivers callbacks on the main thread, pointed at this machine for its config.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Runs before super.onCreate so the app's own startup already gets main-thread callbacks.
        Device.mainThreadCallbacks();
        // No test reaches the address the code names: until a test starts the config stand-in,
        // the app points at a closed port of this machine.
        if (System.getProperty("config.server.url") == null) {
            // Set only when absent, so a URL a test sets first is kept.
            System.setProperty("config.server.url", "http://127.0.0.1:9/");
        }
        super.onCreate();
    }
}
