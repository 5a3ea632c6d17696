/*
 * Robolectric tests of Splash. Splash fetches the ads config from a local ConfigServer, applies it
 * to AdsManager's static fields and then starts StartingActivity, or shows a retry snackbar when
 * offline. launch starts the server with a given config, builds Splash, switches the network on
 * and runs until Splash has started a screen. Because AdsManager keeps its state in static fields,
 * reset restores them before every test and stop shuts the server down afterwards.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdsManager;
import configserver.ConfigServer;
import zenvazo.projector.player.mobileprojector.developer.Splash;
import zenvazo.projector.player.mobileprojector.developer.StartingActivity;
import zenvazo.projector.player.mobileprojector.developer.service.api.ListModel;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Set only by launch, so this stays null in tests that never call it, and stop checks for
     * that.
     */
    private ConfigServer server;

    @Before
    public void reset() {
        AdsManager.config = new ListModel();
        AdsManager.adsEnabled = true;
        AdsManager.activityIndex = 0;
        AdsManager.alternativeIndex = 0;
        AdsManager.currentAdNetwork = "";
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The network is switched on only after Splash is set up. runUntil then waits for a queued
     * intent; peeking leaves it in place so getNextStartedActivity can still return it.
     */
    private Intent launch(String config) throws Exception {
        server = Device.configServer(config, "[]");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Device.network(true);
        Device.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void configFetchedThenStartScreenThroughTheLoaderStep() throws Exception {
        // With the loader on and Admob first, Admob becomes the current network. The activityCount
        // of 2 reads back as 3, and the interstitial step moves activityIndex to 1.
        Intent next = launch("{\"displayAdsOrder\":[\"Admob\",\"GG\"],\"displayLoader\":true,\"activityCount\":2,"
                + "\"adMob\":{\"interstitial_ad\":[\"unit\"]}}");

        assertEquals(StartingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Admob", AdsManager.currentAdNetwork);
        assertEquals(3, (int) AdsManager.config.activityCount);
        // the interstitial failed to load (no fill), which still counts as one step
        assertEquals(1, AdsManager.activityIndex);
    }

    @Test
    public void withoutNetworkTheRetrySnackbarShows() {
        // Switching the network off after setup shows a snackbar with the server error text.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Device.network(false);

        View root = splash.getWindow().getDecorView();
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(text);
        assertEquals("Cannot connect to Server!", text.getText().toString());
    }

    @Test
    public void theConfigDropsUnusedNetworksPicksTheFirstUsedOneAndKeepsTheCountAtLeastOne() throws Exception {
        // Facebook and Applovin are dropped, leaving GG and Admob in their given order. GG, now
        // first, becomes current, and a count of 0 is raised to 1.
        Intent next = launch("{\"displayAdsOrder\":[\"Facebook\",\"GG\",\"Applovin\",\"Admob\"],\"activityCount\":0}");

        assertEquals(StartingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GG", AdsManager.currentAdNetwork);
        assertEquals("[GG, Admob]", AdsManager.config.displayAdsOrder.toString());
        assertEquals(1, (int) AdsManager.config.activityCount);
    }

    @Test
    public void aConfigWithOnlyUnusedNetworksStillOpensTheStartScreen() throws Exception {
        // When every listed network is dropped, no network is current and StartingActivity still
        // opens.
        Intent next = launch("{\"displayAdsOrder\":[\"Applovin\",\"Facebook\"],\"activityCount\":1}");

        assertEquals(StartingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AdsManager.currentAdNetwork);
    }

    @Test
    public void withoutTheLoaderOrAnyNetworkTheStartScreenOpensAndTheStepCounterTurnsWithTheCount() throws Exception {
        // With an empty order the index stays 0. Once "Other" is added to the order, each
        // startActivityWithAds call moves activityIndex on by one and wraps back to 0 at the count
        // of 2, giving 1, 2, 0. Every call still starts the screen.
        Intent next = launch("{\"displayAdsOrder\":[],\"activityCount\":2}");
        assertEquals(StartingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, AdsManager.activityIndex);

        AdsManager.config.displayAdsOrder.add("Other");
        StartingActivity start = Robolectric.buildActivity(StartingActivity.class, next).setup().get();
        for (int expected : new int[]{1, 2, 0}) {
            start.startActivityWithAds(new Intent(start, StartingActivity.class));
            assertEquals(expected, AdsManager.activityIndex);
            assertNotNull(shadowOf(start).getNextStartedActivity());
        }
    }
}
