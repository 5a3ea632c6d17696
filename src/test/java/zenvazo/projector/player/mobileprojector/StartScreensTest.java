/*
 * Robolectric tests of the start screens. StartingActivity requests permissions and then opens
 * StartvideoplayerActivity; it also shows a rationale dialog, has rate, share and privacy buttons,
 * and shows a custom ad title. The hub has three section buttons, and the back and exit paths go
 * through ThankYouActivity. Before each test the static AdsManager config and index are reset, so
 * every test starts with an empty config and index 0. Tests build a screen, click a view by id and
 * read where it went through next.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdsManager;
import zenvazo.projector.player.mobileprojector.developer.ExitActivity;
import zenvazo.projector.player.mobileprojector.developer.StartingActivity;
import zenvazo.projector.player.mobileprojector.developer.StartvideoplayerActivity;
import zenvazo.projector.player.mobileprojector.developer.ThankYouActivity;
import zenvazo.projector.player.mobileprojector.developer.service.api.ListModel;
import zenvazo.projector.player.mobileprojector.flashlight.MainActivity;
import zenvazo.projector.player.mobileprojector.projector.Activity.ProjectorLaunchActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void noConfig() {
        AdsManager.config = new ListModel();
        AdsManager.activityIndex = 0;
    }

    /**
     * Returns the class name of the next started activity, or null when none was started. An
     * implicit intent has no component and would make getClassName throw here, so tests that
     * expect one read the intent directly.
     */
    static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startAsksForPermissionsAndOpensTheHubWhenGranted() {
        StartingActivity start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // The start button requests three permissions.
        tap(start, R.id.gb_start);
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);

        // storage denied, the last one granted: not enough
        start.onRequestPermissionsResult(2296, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, 0});
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent sent; (sent = shadowOf(start).getNextStartedActivity()) != null; ) {
            assertNull(sent.getComponent());
        }
        // With all three granted, the hub opens.
        start.onRequestPermissionsResult(2296, asked, new int[]{0, 0, 0});
        assertEquals(StartvideoplayerActivity.class.getName(), next(start));
    }

    @Test
    public void aDenialWithRationaleShowsTheDialogWhoseRetryAsksAgain() {
        StartingActivity start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // With the camera rationale flag set, a denial shows an AlertDialog and opens no screen.
        // The dialog's positive button requests all three permissions again.
        shadowOf(start.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        start.onRequestPermissionsResult(2296, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(start));
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shadowOf(start).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void backFromStartOpensThankYou() {
        StartingActivity start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // Back from the start screen opens ThankYouActivity.
        start.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), next(start));
    }

    @Test
    public void hubButtonsOpenTheirSections() {
        StartvideoplayerActivity hub = Robolectric.buildActivity(StartvideoplayerActivity.class).setup().get();
        // Each button gets a fresh hub, so each check sees only the intent from that one button.
        tap(hub, R.id.gb_player);
        assertEquals(VideoPlayerActivity.class.getName(), next(hub));
        hub = Robolectric.buildActivity(StartvideoplayerActivity.class).setup().get();
        tap(hub, R.id.gb_flashlight);
        assertEquals(MainActivity.class.getName(), next(hub));
        hub = Robolectric.buildActivity(StartvideoplayerActivity.class).setup().get();
        tap(hub, R.id.gb_start);
        assertEquals(ProjectorLaunchActivity.class.getName(), next(hub));
    }

    @Test
    public void thankYouNoGoesBackAndYesLeaves() {
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        // "No" opens StartingActivity again, and "yes" finishes the screen.
        tap(thanks, R.id.iv_no);
        assertEquals(StartingActivity.class.getName(), next(thanks));
        tap(thanks, R.id.iv_yes);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void exitButtonOpensThankYou() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        tap(exit, R.id.gb_start);
        assertEquals(ThankYouActivity.class.getName(), next(exit));
    }

    @Test
    public void theLinkButtonsOpenTheStoreTheShareSheetAndThePolicy() {
        StartingActivity start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // Rate opens the market URI for the package, share opens a chooser, and privacy sends an
        // ACTION_VIEW intent. Idling three seconds first lets delayed starts run.
        tap(start, R.id.gb_rate);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("market://details?id=zenvazo.projector.player.mobileprojector",
                shadowOf(start).getNextStartedActivity().getDataString());
        tap(start, R.id.gb_share);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(start).getNextStartedActivity().getAction());
        tap(start, R.id.gb_privacy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(start).getNextStartedActivity().getAction());
    }

    @Test
    public void theConfigsCustomAdShowsItsTitle() {
        // The fields are set on the config before the screen is built, so the screen reads them
        // when it is created and shows mTitle.
        AdsManager.config.customAd = true;
        AdsManager.config.mTitle = "Our other app";
        StartingActivity start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        assertEquals("Our other app", ((android.widget.TextView) start.findViewById(R.id.tv_customad_title)).getText().toString());
    }
}
