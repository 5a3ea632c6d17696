/*
 * Robolectric tests that drive the folder screen for "Trip". They work its rows, options sheet,
 * dialogs and selection mode, then check files on disk, the adapter's counts and the intent sent
 * to UmvalPlayerActivity. Setup grants storage permissions, saves a pin preference and creates
 * three videos through Device. Each test opens the screen with open() and runs idle() after each
 * action, because dialogs, sheets and list reloads only show once queued main-looper work runs.
 * Helpers find rows by file path, not by a fixed position, since these tests never assume the
 * order of the list.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.player.AppPreferences;
import app.videomenu.VideoOptionsSheet;
import database.DurationDatabase;
import database.VideoItem;
import ui.videolist.AdInterleavedVideoAdapter;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerShadow.class)
public class VideoListTest {
    /**
     * Filled in setup as one, two and three; tests compare their absolute paths with the path of
     * items in displayItems.
     */
    final File[] videos = new File[3];

    @Before
    public void videos() throws Exception {
        // Granted before any screen starts, so that the screen can read, rename and delete the
        // video files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("private_pin", "1234").commit();
        Device.mediaStore();
        String[] names = {"one.mp4", "two.mp4", "three.mp4"};
        for (int i = 0; i < 3; i++) {
            // The fourth argument is the duration that the loader reads (see VideoModelTest), here
            // 5000 to 5002, all above the one-second cut that test checks.
            videos[i] = Device.video("Trip", names[i], "Trip", 5000 + i, 10 + i);
        }
    }

    /**
     * Runs all main-looper work due within three seconds of simulated time, so posted and delayed
     * steps finish before the next lookup or assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * setup() takes the activity through create, start and resume; the idle after it lets the list
     * finish loading before any row is read.
     */
    static UmvalVideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UmvalVideoActivity.class)
                .putExtra("FROM", "main_page").putExtra("mName", "Trip");
        UmvalVideoActivity screen = Robolectric.buildActivity(UmvalVideoActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so a
     * row off screen must be scrolled to first, as the ad test does for position 8.
     */
    static View row(UmvalVideoActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_videoList);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the index in displayItems, or -1 when the file is no longer listed, which tests use
     * to prove removal. Callers pass this index as an adapter position, which only matches while
     * no ad row comes before it: in the ad test, item 7 is shown at position 8.
     */
    static int indexOf(UmvalVideoActivity screen, File video) {
        for (int i = 0; i < screen.displayItems.size(); i++) {
            if (screen.displayItems.get(i).path.equals(video.getAbsolutePath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clicks the row's more icon, idles so the sheet fragment is attached, then looks it up by its
     * tag; without the idle, the fragment or its view would not exist yet.
     */
    static View sheetRow(UmvalVideoActivity screen, int position, int id) {
        row(screen, position).findViewById(R.id.img_row_more_videoList).performClick();
        idle();
        VideoOptionsSheet sheet = (VideoOptionsSheet) screen.getSupportFragmentManager().findFragmentByTag("bottom_view_video_list");
        return sheet.getView().findViewById(id);
    }

    /** Taps the row of a video and returns the path of the video that the player is sent. */
    static String playedAfterTapping(UmvalVideoActivity screen, File video) {
        // Idles first so that a list reloaded by the previous action is bound before its row is
        // looked up.
        idle();
        row(screen, indexOf(screen, video)).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees the intent of
        // its own tap.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ArrayList<VideoItem> list = intent.getParcelableArrayListExtra("video_list");
        // The player gets the whole list plus an index into it; the -1 default would make get
        // throw if the extra were missing.
        return list.get(intent.getIntExtra("video_position", -1)).path;
    }

    /**
     * Returns the most recently shown dialog; the cast expects an androidx AlertDialog.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theFolderIsListedAndTheToggleSwitchesToAGrid() {
        UmvalVideoActivity screen = open();
        assertEquals("Trip", ((TextView) screen.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(3, screen.adapter.getItemCount());
        // View type 0 is a list row; after the toolbar toggle it is 2, and the choice is saved as
        // grid_view = 1.
        assertEquals(0, screen.adapter.getItemViewType(0));

        screen.findViewById(R.id.img_toolbar).performClick();
        idle();
        assertEquals(2, screen.adapter.getItemViewType(0));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt("grid_view", 0));
    }

    @Test
    public void aTapPlaysThatVideoInTheList() {
        UmvalVideoActivity screen = open();
        // The position is looked up by path, since the test does not rely on the order of the
        // list.
        int second = indexOf(screen, videos[1]);
        row(screen, second).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UmvalPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("videoList", intent.getStringExtra("FROM"));
        ArrayList<VideoItem> list = intent.getParcelableArrayListExtra("video_list");
        assertEquals(videos[1].getAbsolutePath(), list.get(intent.getIntExtra("video_position", -1)).path);
    }

    @Test
    public void aRowShowsTheSavedDurationOfAPlayedVideo() {
        // 65,000 ms is 65 s, shown as "01:05"; a video with no saved row shows "00:00".
        new DurationDatabase(RuntimeEnvironment.getApplication()).saveDuration(videos[0].getAbsolutePath(), 65_000, 40);
        UmvalVideoActivity screen = open();
        assertEquals("01:05", ((TextView) row(screen, indexOf(screen, videos[0])).findViewById(R.id.tv_row_videoList_duration)).getText().toString());
        assertEquals("00:00", ((TextView) row(screen, indexOf(screen, videos[1])).findViewById(R.id.tv_row_videoList_duration)).getText().toString());
    }

    @Test
    public void renameChangesTheFileAndTheListAndRefusesAnEmptyName() {
        UmvalVideoActivity screen = open();
        int index = indexOf(screen, videos[0]);
        sheetRow(screen, index, R.id.lv_bottomSheet_rename).performClick();
        idle();
        AlertDialog rename = dialog();
        EditText input = rename.findViewById(R.id.et);
        // The rename field starts with the name without ".mp4".
        assertEquals("one", input.getText().toString());

        // A name of only spaces is refused with a toast, and the file is left untouched.
        input.setText("  ");
        rename.findViewById(R.id.tv_rename).performClick();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(videos[0].exists());

        input.setText("first");
        rename.findViewById(R.id.tv_rename).performClick();
        idle();
        assertFalse(videos[0].exists());
        // The new name keeps the ".mp4" extension, in the same folder, and the list still holds
        // three items.
        File renamed = new File(videos[0].getParent(), "first.mp4");
        assertTrue(renamed.exists());
        assertTrue(indexOf(screen, renamed) >= 0);
        assertEquals(3, screen.adapter.getItemCount());
    }

    @Test
    public void propertiesShowTheVideosDetails() {
        UmvalVideoActivity screen = open();
        sheetRow(screen, indexOf(screen, videos[2]), R.id.lv_properties_main).performClick();
        idle();
        // The screen keeps the inflated properties layout in propertiesView, which is read here
        // while the dialog shows.
        View view = screen.propertiesView;
        assertEquals("three.mp4", ((TextView) view.findViewById(R.id.tv_propDialog_valueName)).getText().toString());
        assertEquals(videos[2].getAbsolutePath(), ((TextView) view.findViewById(R.id.tv_propDialog_valueLocation)).getText().toString());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void hidingMovesTheVideoToThePrivateList() {
        UmvalVideoActivity screen = open();
        sheetRow(screen, indexOf(screen, videos[1]), R.id.lv_hide_bottom_main).performClick();
        idle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Hiding renames the file with a leading dot in the same folder, records it in the private
        // list and drops it from this list.
        assertFalse(videos[1].exists());
        assertTrue(new File(videos[1].getParent(), ".two.mp4").exists());
        ArrayList<VideoItem> hidden = new AppPreferences(screen).getPrivateVideoList();
        assertEquals(1, hidden.size());
        assertEquals(".two.mp4", hidden.get(0).name);
        assertEquals(-1, indexOf(screen, videos[1]));
        assertEquals(2, screen.adapter.getItemCount());
        // the reloaded list still plays the tapped video
        assertEquals(videos[2].getAbsolutePath(), playedAfterTapping(screen, videos[2]));
    }

    @Test
    public void theSheetsDeleteRowDeletesThatVideoAndTheOthersStillPlay() {
        UmvalVideoActivity screen = open();
        // The delete entry has the id lv_share_vList; its label confirms that this is the Delete
        // row.
        View delete = sheetRow(screen, indexOf(screen, videos[1]), R.id.lv_share_vList);
        assertEquals("Delete", ((TextView) delete.findViewById(R.id.tv_delete_main_bottomView)).getText().toString());
        delete.performClick();
        idle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(videos[1].exists());
        assertEquals(2, screen.displayItems.size());
        // After the removal the positions shift, and each remaining video must still map to its
        // own path in the player intent.
        assertEquals(videos[0].getAbsolutePath(), playedAfterTapping(screen, videos[0]));
        assertEquals(videos[2].getAbsolutePath(), playedAfterTapping(screen, videos[2]));
    }

    @Test
    public void twoSelectedVideosAreDeleted() {
        UmvalVideoActivity screen = open();
        // A long press turns on selection mode; rows are then picked by their check boxes.
        row(screen, 0).performLongClick();
        idle();
        assertTrue(screen.actionMode);
        row(screen, 0).findViewById(R.id.ckb_row_videoList).performClick();
        row(screen, 1).findViewById(R.id.ckb_row_videoList).performClick();
        // The label has two spaces between the count and "items".
        assertEquals("2  items selected", ((TextView) screen.findViewById(R.id.tv_tbSelected)).getText().toString());

        screen.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Counts the files still on disk: two of the three were selected, so one must remain.
        int left = 0;
        for (File video : videos) {
            left += video.exists() ? 1 : 0;
        }
        assertEquals(1, left);
    }

    @Test
    public void twoSelectedVideosAreHiddenOnceEach() {
        UmvalVideoActivity screen = open();
        row(screen, 0).performLongClick();
        idle();
        row(screen, 0).findViewById(R.id.ckb_row_videoList).performClick();
        row(screen, 1).findViewById(R.id.ckb_row_videoList).performClick();
        screen.findViewById(R.id.img_tbVideoList_hideMultiple).performClick();
        idle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Two selected videos give exactly two moved items and two private entries, with none
        // added twice.
        assertEquals(2, screen.movedItems.size());
        assertEquals(2, new AppPreferences(screen).getPrivateVideoList().size());
    }

    @Test
    public void anAdRowFollowsTheSixthVideoAndIsSkippedInPositions() throws Exception {
        // Eight videos plus one ad row give nine items; the ad sits at 6 after videos 0 to 5.
        for (int i = 0; i < 5; i++) {
            Device.video("Trip", "more" + i + ".mp4", "Trip", 5000, 30 + i);
        }
        UmvalVideoActivity screen = open();
        AdInterleavedVideoAdapter adapter = screen.adapter;
        assertEquals(9, adapter.getItemCount());
        // the placeholder that the loop would put at 0 is skipped, so the ad comes after six videos
        assertEquals(1, adapter.getItemViewType(6));
        // adjustPosition drops the ad row before position 7, giving item 6; position 5 has no ad
        // before it and stays 5.
        assertEquals(6, AdInterleavedVideoAdapter.adjustPosition(adapter, 7));
        assertEquals(5, AdInterleavedVideoAdapter.adjustPosition(adapter, 5));

        // ticking the last row, after the ad row, deletes its own video
        File last = new File(screen.displayItems.get(7).path);
        row(screen, 0).performLongClick();
        idle();
        ((RecyclerView) screen.findViewById(R.id.rv_videoList)).scrollToPosition(8);
        idle();
        row(screen, 8).findViewById(R.id.ckb_row_videoList).performClick();
        screen.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(last.exists());
        assertEquals(7, screen.displayItems.size());
    }

    @Test
    public void pullToRefreshListsANewVideoAndBackLeaves() throws Exception {
        UmvalVideoActivity screen = open();
        // Added after the screen opened, so only a refresh can list it.
        Device.video("Trip", "four.mp4", "Trip", 9000, 40);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = screen.findViewById(R.id.srl_main);
        // the listener the pull gesture would call
        java.lang.reflect.Field listener = refresh.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
        assertEquals(4, screen.adapter.getItemCount());

        screen.findViewById(R.id.img_tbList_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rowsShowTheNameWithoutItsExtension() throws Exception {
        // One name has no extension and one has two dots; the shown names "clip" and "my.trip"
        // show that only the last extension is cut.
        Device.video("Trip", "clip", "Trip", 5000, 20);
        Device.video("Trip", "my.trip.mp4", "Trip", 5000, 21);
        UmvalVideoActivity screen = open();
        java.util.Set<String> names = new java.util.TreeSet<>();
        // With five videos there is no ad row, so each position 0 to 4 is a video row.
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            names.add(((TextView) row(screen, i).findViewById(R.id.tv_row_videoList_name)).getText().toString());
        }
        assertTrue(names.contains("clip") && names.contains("my.trip"));
    }
}
