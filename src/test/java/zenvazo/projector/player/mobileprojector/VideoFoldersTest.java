/*
 * Robolectric tests of VideoPlayerActivity, the folders screen. It groups media-store videos by
 * folder with counts and opens a folder or the player. It also searches, selects and deletes
 * folders, hides a folder into the private list, asks for storage permission and places an ad row
 * in the list. videos creates three videos in two folders before each test, and open builds the
 * screen and idles until the list is loaded. alphaMenu, confirm and the row and text helpers then
 * drive the screen as a user would. Results are checked through files on storage, AppPreferences
 * and the public lists folderNames, folderCounts, folderPaths and selectedPaths.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.player.AppPreferences;
import app.videomenu.MainOptionsSheet;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateFolderActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerShadow.class)
public class VideoFoldersTest {
    /**
     * Alpha holds a1 and a2, and Beta holds b1. They are kept so tests can check which files
     * survive deletes and hides.
     */
    File a1, a2, b1;

    @Before
    public void videos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device.mediaStore();
        a1 = Device.video("Alpha", "apple.mp4", "Alpha", 5000, 10);
        a2 = Device.video("Alpha", "banana.mp4", "Alpha", 6000, 11);
        b1 = Device.video("Beta", "cherry.mp4", "Beta", 7000, 12);
    }

    static void idle() {
        // Runs everything due within the next three seconds, so the screen's delayed loads and
        // refreshes finish before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private VideoPlayerActivity open() {
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        idle();
        return screen;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Gives null when nothing was started, so tests can assert that no screen opened.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Assumes the latest dialog is an androidx AlertDialog; idling after the press lets the
     * confirmed action finish.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a row of the Alpha folder's menu and confirms. */
    private static void alphaMenu(VideoPlayerActivity screen, int rowId) {
        // Alpha's row is found by its index in folderNames, which treats list positions as data
        // positions; that holds with no ad row ahead of it. The helper opens the row's sheet and
        // clicks the entry with the given id.
        RecyclerView list = screen.findViewById(R.id.rv_main);
        row(list, screen.folderNames.indexOf("Alpha")).findViewById(R.id.img_row_more).performClick();
        idle();
        MainOptionsSheet sheet = (MainOptionsSheet) screen.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet");
        sheet.getView().findViewById(rowId).performClick();
        confirm();
    }

    /**
     * Storing the PIN directly lets hiding tests skip the PIN screens.
     */
    private static void setPin() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("private_pin", "1234").commit();
    }

    @Test
    public void foldersAreListedWithCountsAndARowOpensItsVideos() {
        VideoPlayerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_main);
        // Rows are collected into a sorted set so the check does not depend on folder order. Each
        // row joins the name with its count text, as in "Alpha (2)".
        assertEquals(2, list.getAdapter().getItemCount());
        java.util.Set<String> rows = new java.util.TreeSet<>();
        for (int i = 0; i < 2; i++) {
            rows.add(text(row(list, i), R.id.tv_row_main) + text(row(list, i), R.id.tv_row_main_videoCount));
        }
        assertEquals("[Alpha (2), Beta (1)]", rows.toString());

        // Tapping Beta opens UmvalVideoActivity with the folder name under "mName" and FROM
        // "main_page".
        int beta = screen.folderNames.indexOf("Beta");
        row(list, beta).performClick();
        idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UmvalVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Beta", intent.getStringExtra("mName"));
        assertEquals("main_page", intent.getStringExtra("FROM"));
    }

    @Test
    public void searchListsMatchingVideosAndATapPlaysOne() throws Exception {
        // Adds a video named zoo to Alpha, dated after the others so it is the newest, with its
        // duration stored as the text "7000.5".
        listed("Alpha", "zoo", "7000.5");
        VideoPlayerActivity screen = open();
        screen.findViewById(R.id.img_tbMain_OpenSearch).performClick();
        EditText search = screen.findViewById(R.id.et_tbMainSearch);
        search.requestFocus();
        // Robolectric keeps the activity's focused view apart from the window's
        shadowOf(screen).setCurrentFocus(search);
        RecyclerView results = screen.findViewById(R.id.rv_search_main);
        // a duration that is not a whole number still binds its row
        search.setText("z");
        idle();
        assertEquals("00:07", text(row(results, 0), R.id.tv_row_videoList_duration));
        // "b" leaves one result, banana, shown without its extension.
        search.setText("b");
        idle();
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("banana", text(row(results, 0), R.id.tv_row_videoList_name));

        // Tapping the result sends the file's absolute path under "video_url_search".
        row(results, 0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UmvalPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(a2.getAbsolutePath(), intent.getStringExtra("video_url_search"));

        // Closing search hides the results and shows the folder list again.
        screen.findViewById(R.id.img_tbMainSearch_close).performClick();
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_main).getVisibility());
    }

    @Test
    public void longPressSelectsAndSelectAllThenDeleteRemovesTheFolders() {
        VideoPlayerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_main);
        // A long press turns on actionMode and shows its toolbar. Select-all then selects both
        // folder paths, and delete with confirmation removes all three files and shows the
        // no-video text.
        row(list, 0).performLongClick();
        idle();
        assertTrue(screen.actionMode);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_tbMain_actionMode).getVisibility());

        screen.onMenuItemClick(new RoboMenuItem(R.id.action_list_action_selectall));
        assertEquals(2, screen.selectedPaths.size());
        screen.findViewById(R.id.img_tbMain_actionDelete).performClick();
        confirm();

        assertFalse(a1.exists() || a2.exists() || b1.exists());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_main_noVideo).getVisibility());
    }

    @Test
    public void theRowMenuDeletesOneFolder() {
        VideoPlayerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_main);
        // The sheet entry with this id deletes the folder: after confirmation both Alpha files are
        // gone, Beta's stays, and only the Beta row is left.
        alphaMenu(screen, R.id.lv_share_vList);

        assertFalse(a1.exists() || a2.exists());
        assertTrue(b1.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Beta", text(row(list, 0), R.id.tv_row_main));
    }

    @Test
    public void hidingAFolderRenamesItsVideosIntoThePrivateList() {
        setPin();
        VideoPlayerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_main);
        // Hiding renames each Alpha video in place with a leading dot and saves both in the
        // private list. Alpha then leaves the folders list.
        alphaMenu(screen, R.id.lv_hide_bottom_main);

        assertFalse(a1.exists());
        assertTrue(new File(a1.getParent(), ".apple.mp4").exists());
        ArrayList<database.VideoItem> hidden = new AppPreferences(screen).getPrivateVideoList();
        assertEquals(2, hidden.size());
        // This check does not fix the order of the saved list, so either position may hold
        // ".apple.mp4".
        assertTrue(hidden.get(0).name.equals(".apple.mp4") || hidden.get(1).name.equals(".apple.mp4"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void thePrivateFolderButtonAsksForAPinFirst() {
        // On the first pass no PIN is stored, so the PIN screen asks to set one. setPin then
        // stores a PIN, and the rebuilt screen on the second pass asks to enter it.
        for (String status : new String[]{"Set your PIN", "Please enter your PIN"}) {
            VideoPlayerActivity screen = open();
            screen.findViewById(R.id.img_tbMainPrivateFolder).performClick();
            idle();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(UmvalPrivateFolderActivity.class.getName(), intent.getComponent().getClassName());
            UmvalPrivateFolderActivity pin = Robolectric.buildActivity(UmvalPrivateFolderActivity.class, intent).setup().get();
            assertEquals(status, text(pin.getWindow().getDecorView(), R.id.tv_private));
            setPin();
        }
    }

    @Test
    public void theNowPlayingPanelShowsTheLastPlayedVideoAndOpensThePlayer() {
        // The stored title is the video's full path. The panel shows only the bare name, "cherry",
        // and a tap on the panel starts the player.
        new AppPreferences(RuntimeEnvironment.getApplication()).setVideoTitle(b1.getAbsolutePath());
        VideoPlayerActivity screen = open();
        View panel = screen.findViewById(R.id.rl_player);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("cherry", text(panel, R.id.tv_videoTitle_main));

        panel.performClick();
        idle();
        assertEquals(UmvalPlayerActivity.class.getName(), started(screen));
    }

    @Test
    public void withoutStorageItAsksAndExplainsADenialThenListsOnceGranted() {
        // With storage denied, setup requests two permissions. A double denial with the write
        // rationale flag set shows the req_perm snackbar, and granted results then load the two
        // folders.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);

        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        screen.onRequestPermissionsResult(100, asked, new int[]{-1, -1});
        idle();
        assertEquals(screen.getString(R.string.req_perm),
                text(screen.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));

        screen.onRequestPermissionsResult(100, asked, new int[]{0, 0});
        idle();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_main)).getAdapter().getItemCount());
    }

    @Test
    public void foldersGroupByNameIgnoringCaseAndAnAdRowFollowsEveryNinth() throws Exception {
        // The lower-case "alpha" folder joins Alpha, making three videos in one folder, and eight
        // more folders bring the total to ten. The count lookup tries both spellings because
        // either name may be the one kept.
        Device.video("alpha", "date.mp4", "alpha", 5000, 13);
        for (int i = 0; i < 8; i++) {
            Device.video("F" + i, "v" + i + ".mp4", "F" + i, 5000, 20 + i);
        }
        VideoPlayerActivity screen = open();
        assertEquals(10, screen.folderNames.size());
        assertEquals("3", screen.folderCounts.get(screen.folderNames.indexOf("Alpha") < 0
                ? screen.folderNames.indexOf("alpha") : screen.folderNames.indexOf("Alpha")));

        // With ten folders the adapter has eleven items. Position 9 is the ad row, of type 1, and
        // position 10 is a folder row, of type 0; toDataPosition maps 10 back to data index 9 by
        // skipping the ad.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.rv_main)).getAdapter();
        assertEquals(11, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(9));
        assertEquals(0, adapter.getItemViewType(10));
        assertEquals(9, screen.videoAdapter.toDataPosition(10));

        // the last row's tick, after the ad row, selects its own folder
        RecyclerView list = screen.findViewById(R.id.rv_main);
        row(list, 0).performLongClick();
        idle();
        // Scrolling lays out position 10 so its holder exists. Ticking that row must select
        // folderPaths at 9, not at 10.
        list.scrollToPosition(10);
        idle();
        row(list, 10).findViewById(R.id.ckb_row_main).performClick();
        assertEquals(1, screen.selectedPaths.size());
        assertEquals(screen.folderPaths.get(9), screen.selectedPaths.get(0));
    }

    @Test
    public void aTickedFolderStaysTickedAndDeletingItKeepsNamesAndCountsInStep() {
        VideoPlayerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_main);
        row(list, 0).performLongClick();
        idle();
        int alpha = screen.folderNames.indexOf("Alpha");
        // Alpha's tick must survive a rebind of all rows, so it has to come from the selection
        // state.
        row(list, alpha).findViewById(R.id.ckb_row_main).performClick();
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertTrue(((CheckBox) row(list, alpha).findViewById(R.id.ckb_row_main)).isChecked());

        screen.findViewById(R.id.img_tbMain_actionDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // before the refresh that reloads the list
        shadowOf(Looper.getMainLooper()).idle();
        // Both parallel lists must lose the same entry, which leaves Beta paired with its own
        // count of 1.
        assertFalse(a1.exists());
        assertEquals("[Beta]", screen.folderNames.toString());
        assertEquals("[1]", screen.folderCounts.toString());
    }

    /** Lists a video, newest of all, whose duration the media store holds as the given text. */
    private static void listed(String folder, String title, String duration) throws Exception {
        // Creates an empty file and inserts a media-store row for it. The row's DATE_TAKEN is 100
        // seconds past now so it sorts as newest, and its duration is the given text, which may be
        // null.
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + title + ".mp4");
        file.getParentFile().mkdirs();
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.TITLE, title);
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis() + 100_000);
        values.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void aVideoWithoutADurationLeavesTheOthersListed() throws Exception {
        // A Gamma video with a null duration is left out while Alpha and Beta still load; the
        // sorted set ignores their order.
        listed("Gamma", "broken", null);
        VideoPlayerActivity screen = open();
        assertEquals("[Alpha, Beta]", new java.util.TreeSet<>(screen.folderNames).toString());
    }

    @Test
    public void hidingAFolderWithAVideoGoneHidesTheRest() {
        setPin();
        VideoPlayerActivity screen = open();
        // a2 is deleted after the list has loaded. Hiding still renames a1, and the private list
        // holds just that one video.
        assertTrue(a2.delete());
        alphaMenu(screen, R.id.lv_hide_bottom_main);
        assertTrue(new File(a1.getParent(), ".apple.mp4").exists());
        assertEquals(1, new AppPreferences(screen).getPrivateVideoList().size());
    }
}
