/*
 * Robolectric tests for UmvalFloatingService, the popup player. A real clip plays in
 * UmvalPlayerActivity, its popup control finishes the activity and starts the service, and the
 * tests build the service from that started intent. They check the service's exposed views and
 * player for controls, seeking and the fullscreen layout, then returning to the activity, closing
 * and replacing the video. Saved positions are read back from DurationDatabase.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;

import database.DurationDatabase;
import database.VideoItem;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

@RunWith(RobolectricTestRunner.class)
public class PopupPlayerTest {
    /**
     * The shared application, used to grant permissions, read started services and activities, and
     * open DurationDatabase.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    File clip;

    @Before
    public void clip() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device.mediaStore();
        clip = Device.clip("Clips", "float.mp4");
    }

    /** Plays the clip for 4 s in the player, then taps its popup control. */
    private Intent popUpFromThePlayer() {
        ArrayList<VideoItem> list = new ArrayList<>();
        VideoItem item = new VideoItem();
        item.path = clip.getAbsolutePath();
        list.add(item);
        UmvalPlayerActivity player = Robolectric.buildActivity(UmvalPlayerActivity.class,
                new Intent(app, UmvalPlayerActivity.class).putExtra("FROM", "videoList").putExtra("video_list", list)).setup().get();
        Device.run(6000);
        player.findViewById(R.id.imb_popup).performClick();
        assertTrue(player.isFinishing());
        return shadowOf(app).getNextStartedService();
    }

    private static UmvalFloatingService start(Intent intent) {
        // Creates the service and delivers one start with flags 0 and startId 1, then gives it two
        // seconds to prepare and play.
        UmvalFloatingService service = Robolectric.buildService(UmvalFloatingService.class, intent).create().startCommand(0, 1).get();
        Device.run(2000);
        return service;
    }

    /**
     * Uses the same spacing as the player tests: over two seconds before the click, then a short
     * wait for its effect.
     */
    private static void tap(View view) {
        Device.run(2100);
        view.performClick();
        Device.run(300);
    }

    @Test
    public void thePlayersPopupControlStartsTheServiceAtTheSamePlace() {
        Intent intent = popUpFromThePlayer();
        assertEquals(UmvalFloatingService.class.getName(), intent.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), intent.getStringExtra("video_url"));
        // v_position is the clip's index in the one-item list. video_duration carries the playback
        // position, above three seconds after six seconds of play.
        assertEquals(0, intent.getIntExtra("v_position", -1));
        long position = intent.getLongExtra("video_duration", 0);
        assertTrue(position > 3000);

        UmvalFloatingService service = Robolectric.buildService(UmvalFloatingService.class, intent).create().startCommand(0, 1).get();
        // from the start every control fits in the window
        service.controlLayout.setVisibility(View.VISIBLE);
        service.view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        service.view.layout(0, 0, service.view.getMeasuredWidth(), service.view.getMeasuredHeight());
        assertTrue(((View) service.closeButton.getParent()).getRight() <= service.relativeLayout.getWidth());
        service.controlLayout.setVisibility(View.GONE);
        Device.run(2000);
        assertTrue(service.videoPlayer.getCurrentPosition() >= position);
        assertEquals(View.GONE, service.playButton.getVisibility());
        tap(service.pauseButton);
        assertFalse(service.videoPlayer.getPlayWhenReady());
        assertEquals(View.GONE, service.pauseButton.getVisibility());
        tap(service.playButton);
        assertTrue(service.videoPlayer.getPlayWhenReady());
        assertEquals(View.GONE, service.playButton.getVisibility());

        // Calls the listener directly with fromUser true, as a drag would. Reaching at least 15000
        // afterwards shows the progress is taken as milliseconds.
        shadowOf(service.seekBar).getOnSeekBarChangeListener().onProgressChanged(service.seekBar, 15_000, true);
        Device.run(200);
        assertTrue(service.videoPlayer.getCurrentPosition() >= 15_000);

        // The fullscreen button toggles layout between visible and gone; the second tap below
        // returns it to gone.
        tap(service.fullscreenButton);
        assertEquals(View.VISIBLE, service.layout.getVisibility());
        // the volume bar spans the media stream's range
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), service.volumeSeekBar.getMax());
        tap(service.fullscreenButton);
        assertEquals(View.GONE, service.layout.getVisibility());
    }

    @Test
    public void backToThePlayerResumesAtThePopupsPosition() {
        // The popup starts about six seconds in and plays three more. The saved value must pass
        // six seconds, and the reopened player must resume at or beyond it.
        UmvalFloatingService service = start(popUpFromThePlayer());
        Device.run(3000);
        service.backToActivityButton.performClick();
        long saved = new DurationDatabase(app).getAll().get(0).duration;
        assertTrue(saved > 6000);

        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals("popUp", back.getStringExtra("FROM"));
        // fromService is a static flag, so it is read from the class rather than from the service
        // instance.
        assertTrue(UmvalFloatingService.fromService);
        UmvalPlayerActivity player = Robolectric.buildActivity(UmvalPlayerActivity.class, back).setup().get();
        Device.run(1000);
        assertTrue(player.player.getCurrentPosition() >= saved);
    }

    @Test
    public void closeSavesThePositionAndStops() {
        UmvalFloatingService service = start(popUpFromThePlayer());
        Device.run(3000);
        long position = service.videoPlayer.getCurrentPosition();
        // Close must stop the service itself and save at least the position read just before the
        // tap.
        tap(service.closeButton);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(new DurationDatabase(app).getAll().get(0).duration >= position);
    }

    @Test
    public void anotherVideoReplacesThePlayingOneAndGetsItsOwnRow() throws Exception {
        // A row for another path already exists, so the check below must look at the last row
        // rather than the only one.
        new DurationDatabase(app).saveDuration("/other.mp4", 1000, 5);
        File other = Device.clip("Clips", "other.mp4");
        ServiceController<UmvalFloatingService> controller = Robolectric.buildService(UmvalFloatingService.class,
                new Intent(app, UmvalFloatingService.class).putExtra("video_url", other.getAbsolutePath())).create().startCommand(0, 1);
        Device.run(2000);
        SimpleExoPlayer replaced = controller.get().videoPlayer;
        // A second start with startId 2 on the same service switches to the first clip. The player
        // it held before must end up idle.
        controller.withIntent(new Intent(app, UmvalFloatingService.class).putExtra("video_url", clip.getAbsolutePath())).startCommand(0, 2);
        Device.run(2000);
        assertEquals(Player.STATE_IDLE, replaced.getPlaybackState());

        UmvalFloatingService service = controller.get();
        tap(service.closeButton);
        ArrayList<VideoItem> rows = new DurationDatabase(app).getAll();
        assertEquals(clip.getAbsolutePath(), rows.get(rows.size() - 1).path);
        assertTrue(rows.get(rows.size() - 1).duration > 0);
    }
}
