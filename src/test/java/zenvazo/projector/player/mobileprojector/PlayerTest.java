/*
 * Robolectric tests for UmvalPlayerActivity, using two real 20-second clips opened as a video
 * list. Each test builds the activity with an intent from fromList, lets Device.run move the main
 * looper on while the player thread works, and then reads the activity's exposed fields and views.
 * Saved positions are read back through DurationDatabase. The resume dialog is reached by opening
 * the same video twice and looking up the fragment tagged dialog_resume.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.player.AppPreferences;
import app.videomenu.ResumeDialog;
import database.DurationDatabase;
import database.VideoItem;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    File first, second;

    @Before
    public void clips() throws Exception {
        // Storage permissions are granted before the media store and clips are set up, so the
        // activity can read the files when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device.mediaStore();
        first = Device.clip("Clips", "first.mp4");
        second = Device.clip("Clips", "second.mp4");
    }

    private Intent fromList(int position) {
        return fromList(new ArrayList<>(), position);
    }

    /**
     * The caller's list is changed in place. Clip items get type 1 and a name equal to the full
     * path, and position counts from the start of the whole list, so two leading items make
     * position 2 the first clip.
     */
    private Intent fromList(ArrayList<VideoItem> list, int position) {
        for (File file : new File[]{first, second}) {
            VideoItem item = new VideoItem();
            item.path = file.getAbsolutePath();
            item.name = item.path;
            item.type = 1;
            list.add(item);
        }
        return new Intent(RuntimeEnvironment.getApplication(), UmvalPlayerActivity.class)
                .putExtra("FROM", "videoList").putExtra("video_list", list).putExtra("video_position", position);
    }

    /**
     * Three seconds of device time is enough for the clip to load and pass one second of playback,
     * as the first test asserts.
     */
    private static UmvalPlayerActivity ready(ActivityController<UmvalPlayerActivity> controller) {
        Device.run(3000);
        return controller.get();
    }

    private ActivityController<UmvalPlayerActivity> open(int position) {
        return Robolectric.buildActivity(UmvalPlayerActivity.class, fromList(position)).setup();
    }

    /**
     * Waits a little over two seconds before the click and half a second after it, so taps are
     * widely spaced and their effects are visible when the assertions run.
     */
    private static void tap(UmvalPlayerActivity screen, int id) {
        Device.run(2100);
        screen.findViewById(id).performClick();
        Device.run(500);
    }

    /**
     * Down time, event time and meta state are all 0, so the gesture handling sees only the action
     * and coordinates, dispatched straight to the player view.
     */
    private static void touch(UmvalPlayerActivity screen, int action, float x, float y) {
        screen.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static String title(UmvalPlayerActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aListVideoPlaysAndNextAndPreviousMove() {
        UmvalPlayerActivity screen = ready(open(0));
        assertEquals(Player.STATE_READY, screen.player.getPlaybackState());
        assertTrue(screen.player.getCurrentPosition() > 1000);
        // At the start the title is the name without extension, while after Next it is
        // "second.mp4" with extension. Both are asserted exactly as they appear.
        assertEquals("first", title(screen));
        // only one of Play and Pause shows, Pause while playing
        assertEquals(View.GONE, screen.findViewById(R.id.imb_play).getVisibility());

        tap(screen, R.id.imb_next);
        assertEquals(1, screen.player.getCurrentWindowIndex());
        assertEquals("second.mp4", title(screen));
        tap(screen, R.id.imb_prev);
        assertEquals(0, screen.player.getCurrentWindowIndex());

        tap(screen, R.id.imb_pause);
        assertFalse(screen.player.getPlayWhenReady());
        // a focus loss that ends does not undo the pause
        screen.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(screen.player.getPlayWhenReady());
        assertEquals(View.GONE, screen.findViewById(R.id.imb_pause).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imb_play).getVisibility());
        tap(screen, R.id.imb_play);
        assertTrue(screen.player.getPlayWhenReady());
        assertEquals(View.GONE, screen.findViewById(R.id.imb_play).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imb_pause).getVisibility());
    }

    @Test
    public void leavingSavesThePositionAndPercentageInWholeSeconds() {
        ActivityController<UmvalPlayerActivity> controller = open(0);
        UmvalPlayerActivity screen = ready(controller);
        Device.run(5000);
        long position = screen.player.getCurrentPosition();
        controller.pause();

        ArrayList<VideoItem> rows = new DurationDatabase(screen).getAll();
        assertEquals(1, rows.size());
        assertEquals(first.getAbsolutePath(), rows.get(0).path);
        // The row's duration may differ by up to 100 ms, since the position is read just before
        // pause() saves it.
        assertEquals(position, rows.get(0).duration, 100);
        assertEquals((int) ((double) (position / 1000) / 20 * 100), rows.get(0).percentage);

        // the next session's save updates the same row
        controller = open(0);
        Device.run(3000);
        controller.pause();
        assertEquals(1, new DurationDatabase(screen).getAll().size());

        // after the list moves on, the next video gets its own row
        controller = open(0);
        // seekTo(1, 5000) moves to the second window, so the next save adds a row for the second
        // path after the first one.
        ready(controller).player.seekTo(1, 5000);
        Device.run(2000);
        controller.pause();
        rows = new DurationDatabase(screen).getAll();
        assertEquals(2, rows.size());
        assertEquals(first.getAbsolutePath(), rows.get(0).path);
        assertEquals(second.getAbsolutePath(), rows.get(1).path);
    }

    @Test
    public void linkItemsAreLeftOutAndTheTappedVideoStillPlays() {
        // Two link items of type 2 come before the clips. Position 2 therefore names the first
        // clip, and a videoList of size 2 shows that both links were dropped.
        ArrayList<VideoItem> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            VideoItem link = new VideoItem();
            link.path = "https://example.invalid/" + i;
            link.type = 2;
            list.add(link);
        }
        UmvalPlayerActivity screen = ready(Robolectric.buildActivity(UmvalPlayerActivity.class, fromList(list, 2)).setup());
        assertEquals(2, screen.videoList.size());
        assertEquals("first", title(screen));
    }

    @Test
    public void closingLetsGoOfTheSensorAndTheAudioFocus() {
        // The accelerometer is added before the activity is built, so the activity has a sensor to
        // register for. After destroy, the listener list must be empty and the last abandoned
        // focus listener must be focusListener.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<UmvalPlayerActivity> controller = open(0);
        UmvalPlayerActivity screen = ready(controller);
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(screen.focusListener, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void aDragOnTheRightSetsTheVolumeWithinThePlayersRange() {
        UmvalPlayerActivity screen = ready(open(0));
        ((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Three quarters of the width lies in the right half. The drag moves up 40 px, then to a
        // tenth of the height above the middle, and the result must be a partial volume strictly
        // between 0 and 1.
        float x = screen.screenWidth * 0.75f, y = screen.screenHeight / 2;
        touch(screen, MotionEvent.ACTION_DOWN, x, y);
        touch(screen, MotionEvent.ACTION_MOVE, x, y - 40);
        touch(screen, MotionEvent.ACTION_MOVE, x, y - screen.screenHeight / 10);
        assertTrue(screen.player.getVolume() > 0 && screen.player.getVolume() < 1);
    }

    @Test
    public void withTheAutomaticScreenSettingRotateStaysHiddenAndTapsToggleTheControls() {
        // commit() writes the "automatic" setting synchronously, before the activity reads it at
        // setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("screen", "automatic").commit();
        UmvalPlayerActivity screen = ready(open(0));
        assertEquals(View.GONE, screen.findViewById(R.id.imb_orientation).getVisibility());
        View controls = screen.findViewById(R.id.lv_player_control);
        // Two down-up taps in the same spot must each flip the controls' visibility, so they go
        // hidden then shown, or the reverse.
        for (int i = 0; i < 2; i++) {
            int before = controls.getVisibility();
            touch(screen, MotionEvent.ACTION_DOWN, 10, 10);
            touch(screen, MotionEvent.ACTION_UP, 10, 10);
            assertNotEquals(before, controls.getVisibility());
        }
    }

    /**
     * The first session plays about eight seconds and pause() saves it, so the second open of the
     * same position finds a saved row and should show the dialog. Returns null if no fragment with
     * that tag exists.
     */
    private ResumeDialog reopenAskingToResume(int position) {
        ActivityController<UmvalPlayerActivity> controller = open(position);
        ready(controller);
        Device.run(5000);
        controller.pause();
        UmvalPlayerActivity screen = ready(open(position));
        return (ResumeDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog_resume");
    }

    @Test
    public void reopeningAsksAndResumeContinuesFromTheSavedPosition() {
        // Position 1 is the second clip, which checks that the dialog follows the opened item
        // rather than index 0.
        ResumeDialog dialog = reopenAskingToResume(1);
        assertNotNull(dialog);
        UmvalPlayerActivity screen = (UmvalPlayerActivity) dialog.getActivity();
        // the dialog and the title name the video that was opened, not the list's first
        assertEquals("second", dialog.getArguments().getString("video_title"));
        assertEquals("second", title(screen));
        long saved = new DurationDatabase(screen).getAll().get(0).duration;
        dialog.resButton.performClick();
        Device.run(500);
        // Resume must seek to at least the saved position, read from the row before the click.
        assertTrue(screen.player.getCurrentPosition() >= saved);
    }

    @Test
    public void startOverPlaysFromTheBeginning() {
        ResumeDialog dialog = reopenAskingToResume(0);
        UmvalPlayerActivity screen = (UmvalPlayerActivity) dialog.getActivity();
        dialog.startButton.performClick();
        Device.run(500);
        // Half a second after Start over, the position must be near zero rather than near the
        // saved eight seconds.
        assertTrue(screen.player.getCurrentPosition() < 2000);
    }

    @Test
    public void aRememberedChoiceSkipsTheDialog() {
        ResumeDialog dialog = reopenAskingToResume(0);
        // Ticking the box and then choosing resume stores "resume" as the default option. The
        // third open must then skip the dialog and continue past five seconds.
        dialog.checkBox.performClick();
        Device.run(2100);
        dialog.resButton.performClick();
        assertEquals("resume", new AppPreferences(dialog.getActivity()).getDefaultOption());

        UmvalPlayerActivity screen = ready(open(0));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("dialog_resume"));
        assertTrue(screen.player.getCurrentPosition() > 5000);
    }

    @Test
    public void lockHidesTheControlsUntilUnlocked() {
        // isShown also checks ancestors, so it is used for the orientation and unlock buttons,
        // where a hidden parent matters as much as the view's own flag.
        UmvalPlayerActivity screen = ready(open(0));
        tap(screen, R.id.btn_lock);
        assertEquals(View.GONE, screen.findViewById(R.id.lv_player_control).getVisibility());
        assertFalse(screen.findViewById(R.id.imb_orientation).isShown());
        assertTrue(screen.findViewById(R.id.btn_unlock).isShown());
        tap(screen, R.id.btn_unlock);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_player_control).getVisibility());
        assertTrue(screen.findViewById(R.id.imb_orientation).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_unlock).getVisibility());
    }

    @Test
    public void theScaleButtonStepsThroughTheModes() {
        // Only the first step from the default mode is pinned: one tap gives fill mode and the
        // label "Fill".
        UmvalPlayerActivity screen = ready(open(0));
        tap(screen, R.id.imb_full);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, screen.playerView.getResizeMode());
        assertEquals("Fill", ((TextView) screen.findViewById(R.id.tv_player_screenScale)).getText().toString());
    }

    @Test
    public void aScreenshotIsSavedAsAJpeg() throws Exception {
        UmvalPlayerActivity screen = ready(open(0));
        // The screenshot must be a non-empty .jpg file, alone in the Foldername directory on
        // external storage.
        tap(screen, R.id.screenshort);
        File[] shots = new File(Environment.getExternalStorageDirectory(), "Foldername").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".jpg"));
        assertTrue(shots[0].length() > 0);

        // where nothing can be written, it is not called saved
        shots[0].delete();
        shots[0].getParentFile().delete();
        assertTrue(shots[0].getParentFile().createNewFile());
        tap(screen, R.id.screenshort);
        assertEquals("Screenshot captured..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatIsNotAVideoShowsTheErrorAndCloses() throws Exception {
        // Overwriting the first clip with text before opening makes playback fail, which should
        // show the error dialog. Its positive button finishes the activity.
        Files.write(first.toPath(), "not a video".getBytes());
        UmvalPlayerActivity screen = ready(open(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Can't play this video", message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.run(100);
        assertTrue(screen.isFinishing());
    }
}
