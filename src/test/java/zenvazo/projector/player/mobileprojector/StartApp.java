package zenvazo.projector.player.mobileprojector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import configserver.ConfigServer;
import zenvazo.projector.player.mobileprojector.developer.Splash;

/**
 * The app's start, run in Robolectric (its host) with the config server stand-in up: launches
 * Splash as the launcher would, follows it to the screen it opens and prints that screen. Not part
 * of the test suite; README says how to run it. -Dconfig.json and -Dsponsors.json choose the
 * server's answers (default: stubs/config/).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Paths are resolved against the working directory. new String uses the platform default
        // charset.
        String manage = new String(Files.readAllBytes(Paths.get(System.getProperty("config.json", "stubs/config/ads_config.json"))));
        String sponsors = new String(Files.readAllBytes(Paths.get(System.getProperty("sponsors.json", "stubs/config/sponsors.json"))));
        ConfigServer server = Device.configServer(manage, sponsors);
        // The finally block stops the server even when the launch or the lookup throws.
        try {
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            Device.network(true);
            Device.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Builds whichever class the intent names. asSubclass throws if that class is not an
            // Activity.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            StringBuilder out = new StringBuilder("Reached: " + screen.getClass().getSimpleName() + "\nTexts:");
            texts(screen.getWindow().getDecorView(), out);
            System.out.println(out);
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped along with its whole subtree, and
     * empty texts are not printed.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
