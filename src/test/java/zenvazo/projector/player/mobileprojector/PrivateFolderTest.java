/*
 * Robolectric tests of the private-folder flow. A PIN is set and confirmed on
 * UmvalPrivateFolderActivity, a folder's videos are hidden from the folders screen, and
 * UmvalPrivateListActivity then lists, plays, unlocks and deletes them, one at a time or as a
 * selection. The static helpers chain together: hideTwo builds the hidden set, openList opens the
 * list, row and sheetRow reach a row and its option sheet, and confirm presses the latest dialog's
 * positive button. Screens pass state only through started intents, shared preferences, files on
 * storage and static fields. Each test idles the main looper after a click so that posted work
 * settles before it asserts.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.player.AppPreferences;
import app.videomenu.MainOptionsSheet;
import app.videomenu.VideoOptionsSheet;
import database.DurationDatabase;
import database.VideoItem;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateFolderActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerShadow.class)
public class PrivateFolderTest {

    /**
     * Runs before each test so every screen finds storage permission already granted and shows no
     * permission request. It also sets the static hideMode back to false, so each test starts from
     * the same value whatever ran before it.
     */
    @Before
    public void storage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device.mediaStore();
        VideoPlayerActivity.hideMode = false;
    }

    /**
     * Moves the main looper's clock forward three seconds and runs everything due by then, so
     * delayed callbacks from the screens finish before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Takes the intent the previous screen started, asserts that it names the expected class, and
     * then builds that class from the same intent so its extras reach it as they would on a
     * device. If no screen was started, getNextStartedActivity returns null and the getComponent
     * call throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The prompt text is how the tests tell the set, confirm and enter stages apart.
     */
    static String status(UmvalPrivateFolderActivity pin) {
        return ((TextView) pin.findViewById(R.id.tv_private)).getText().toString();
    }

    /**
     * The whole PIN is set in one step. The tests expect the screen to act on a four-digit entry
     * without any button press, which is why idling follows.
     */
    static void type(UmvalPrivateFolderActivity pin, String digits) {
        ((EditText) pin.findViewById(R.id.et_private_pin)).setText(digits);
        idle();
    }

    @Test
    public void aPinIsSetConfirmedAndThenAsked() {
        // With no PIN saved, the screen asks for a new one, and the four digits lead to a second
        // PIN screen that asks for confirmation.
        UmvalPrivateFolderActivity pin = Robolectric.buildActivity(UmvalPrivateFolderActivity.class).setup().get();
        assertEquals("Set your PIN", status(pin));
        type(pin, "1234");
        pin = next(pin, UmvalPrivateFolderActivity.class);
        assertEquals("Confirm your PIN", status(pin));
        type(pin, "1234");
        // A matching confirmation opens the private list.
        next(pin, UmvalPrivateListActivity.class);

        // A fresh PIN screen now asks for the saved PIN. A wrong entry shows the error text and
        // empties the field, and the right entry opens the list.
        pin = Robolectric.buildActivity(UmvalPrivateFolderActivity.class).setup().get();
        assertEquals("Please enter your PIN", status(pin));
        type(pin, "9999");
        assertEquals("Wrong PIN Try Again", ((TextView) pin.findViewById(R.id.tv_private_error)).getText().toString());
        assertEquals("", ((EditText) pin.findViewById(R.id.et_private_pin)).getText().toString());
        type(pin, "1234");
        next(pin, UmvalPrivateListActivity.class);
    }

    @Test
    public void aWrongConfirmationIsRefused() {
        // A confirmation that differs from the first entry shows the error and stores nothing. The
        // assertion expects getPrivatePin to give the text "null" when no PIN was saved.
        UmvalPrivateFolderActivity pin = Robolectric.buildActivity(UmvalPrivateFolderActivity.class).setup().get();
        type(pin, "1234");
        pin = next(pin, UmvalPrivateFolderActivity.class);
        type(pin, "4321");
        assertEquals("Wrong PIN Try Again", ((TextView) pin.findViewById(R.id.tv_private_error)).getText().toString());
        assertEquals("null", new AppPreferences(pin).getPrivatePin());
    }

    /** Hides the folder "Secret" with two videos from the folders screen, as a user would. */
    private File[] hideTwo() throws Exception {
        // The PIN is written straight into default shared preferences under "private_pin", so
        // hiding needs no pass through the PIN screens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("private_pin", "1234").commit();
        // Secret is the only folder, so it is row 0 of the folders list used below.
        File[] videos = {Device.video("Secret", "red.mp4", "Secret", 4000, 10), Device.video("Secret", "blue.mp4", "Secret", 6000, 11)};
        VideoPlayerActivity folders = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        idle();
        RecyclerView list = folders.findViewById(R.id.rv_main);
        // The row's more button shows MainOptionsSheet under the tag "exampleBottomSheet". Its
        // hide entry then asks for confirmation in a dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_row_more).performClick();
        idle();
        MainOptionsSheet sheet = (MainOptionsSheet) folders.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet");
        sheet.getView().findViewById(R.id.lv_hide_bottom_main).performClick();
        confirm();
        return videos;
    }

    /**
     * Assumes the latest dialog is an androidx AlertDialog; any other dialog type makes the cast
     * throw.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens the list with FROM set to "private" and idles so the rows are loaded before any test
     * reads them.
     */
    static UmvalPrivateListActivity openList() {
        UmvalPrivateListActivity list = Robolectric.buildActivity(UmvalPrivateListActivity.class,
                new Intent().putExtra("FROM", "private")).setup().get();
        idle();
        return list;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must be on screen.
     */
    static View row(UmvalPrivateListActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.rv_PrivateVideoList)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the row's more button, finds the VideoOptionsSheet shown under
     * "bottom_view_video_list", and returns the view with the given id inside it for the caller to
     * click.
     */
    static View sheetRow(UmvalPrivateListActivity list, int position, int id) {
        row(list, position).findViewById(R.id.img_row_more_videoList).performClick();
        idle();
        VideoOptionsSheet sheet = (VideoOptionsSheet) list.getSupportFragmentManager().findFragmentByTag("bottom_view_video_list");
        return sheet.getView().findViewById(id);
    }

    @Test
    public void hiddenVideosAreListedAndATapPlaysOne() throws Exception {
        hideTwo();
        UmvalPrivateListActivity list = openList();
        // Both hidden videos are listed.
        assertEquals(2, list.adapter.getItemCount());

        // Tapping the second row starts UmvalPlayerActivity. The intent carries FROM
        // "private_list", the whole list under "video_list_private" and an index under
        // "video_position_private". The entry at that index must be the tapped video; the default
        // of -1 would make get throw if the index were missing.
        row(list, 1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(UmvalPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("private_list", intent.getStringExtra("FROM"));
        ArrayList<VideoItem> videos = intent.getParcelableArrayListExtra("video_list_private");
        assertEquals(list.videoList.get(1).path, videos.get(intent.getIntExtra("video_position_private", -1)).path);
    }

    @Test
    public void unlockPutsTheVideoBackInItsFolder() throws Exception {
        File[] videos = hideTwo();
        UmvalPrivateListActivity list = openList();
        String hidden = list.videoList.get(0).path;
        // Hiding puts a dot in front of the file name (".apple.mp4" in the folder tests), so
        // substring(1) gives the name the unlocked file should get back in the same folder.
        File visible = new File(new File(hidden).getParent(), new File(hidden).getName().substring(1));
        // The first row is unlocked from its sheet, and the unlock is confirmed in the dialog.
        sheetRow(list, 0, R.id.lv_unLockPrivate).performClick();
        idle();
        confirm();

        // The file is renamed back and one entry stays in the saved private list. That remaining
        // entry keeps a duration of at least 4000.
        assertTrue(visible.exists());
        assertFalse(new File(hidden).exists());
        assertEquals(1, new AppPreferences(list).getPrivateVideoList().size());
        // the one left keeps its saved duration
        assertTrue(new AppPreferences(list).getPrivateVideoList().get(0).duration >= 4000);
        // A fresh folders screen counts one visible video in Secret again, as the text "1".
        // folderCounts runs in step with folderNames, so the index of the name picks the count.
        VideoPlayerActivity folders = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        idle();
        assertEquals("1", folders.folderCounts.get(folders.folderNames.indexOf("Secret")));

        // the one left plays, and deleting it leaves the unlocked video out of the saved list
        String left = list.videoList.get(0).path;
        // Tapping the remaining row sends a list whose entry at the sent index is that row's own
        // video, not the unlocked one.
        row(list, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ArrayList<VideoItem> sent = intent.getParcelableArrayListExtra("video_list_private");
        assertEquals(left, sent.get(intent.getIntExtra("video_position_private", -1)).path);
        idle();
        // Deleting the last hidden video leaves the saved list empty.
        sheetRow(list, 0, R.id.lv_deletePrivate).performClick();
        idle();
        confirm();
        assertEquals(0, new AppPreferences(list).getPrivateVideoList().size());
    }

    @Test
    public void deleteRemovesTheHiddenFile() throws Exception {
        hideTwo();
        UmvalPrivateListActivity list = openList();
        String hidden = list.videoList.get(0).path;
        sheetRow(list, 0, R.id.lv_deletePrivate).performClick();
        idle();
        confirm();

        // The hidden file is removed and one entry stays saved; a back press then finishes the
        // list screen.
        assertFalse(new File(hidden).exists());
        assertEquals(1, new AppPreferences(list).getPrivateVideoList().size());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    /** Hides two videos, opens the list and ticks the first in selection mode. */
    private UmvalPrivateListActivity firstOfTwoTicked() throws Exception {
        // A long press starts selection mode, and clicking row 0's tick box selects it.
        hideTwo();
        UmvalPrivateListActivity list = openList();
        row(list, 0).performLongClick();
        idle();
        row(list, 0).findViewById(R.id.ckb_row_videoList).performClick();
        return list;
    }

    @Test
    public void severalSelectedAreDeletedTogether() throws Exception {
        UmvalPrivateListActivity list = firstOfTwoTicked();
        File first = new File(list.videoList.get(0).path);
        File second = new File(list.videoList.get(1).path);
        // Ticking the second row as well, then the toolbar delete and its confirmation, removes
        // both files and empties the saved list.
        row(list, 1).findViewById(R.id.ckb_row_videoList).performClick();
        list.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        idle();
        confirm();

        assertEquals(0, new AppPreferences(list).getPrivateVideoList().size());
        assertFalse(first.exists() || second.exists());
    }

    @Test
    public void aSelectionKeepsItsTicksAndANewOneStartsEmpty() throws Exception {
        UmvalPrivateListActivity list = firstOfTwoTicked();
        File first = new File(list.videoList.get(0).path);
        File second = new File(list.videoList.get(1).path);
        // Rebinding every row must keep row 0 ticked, so the tick has to come from the selection
        // state and not only from the view.
        list.adapter.notifyDataSetChanged();
        idle();
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.ckb_row_videoList)).isChecked());
        // Select-all through the menu handler selects both rows.
        list.onMenuItemClick(new RoboMenuItem(R.id.action_list_action_selectall));
        assertEquals(2, list.selectedList.size());

        // closed without acting; a single unlock and a new selection leave the first alone
        list.findViewById(R.id.img_toolBarVideoList_actionClose).performClick();
        idle();
        // Unlocking row 1 on its own moves only the second file.
        sheetRow(list, 1, R.id.lv_unLockPrivate).performClick();
        idle();
        confirm();
        assertTrue(first.exists());
        assertFalse(second.exists());
        // A new long press starts a selection with nothing ticked, so the delete that follows
        // leaves the first file in place.
        row(list, 0).performLongClick();
        idle();
        list.findViewById(R.id.img_tbVideoList_actionDelete).performClick();
        idle();
        confirm();
        assertTrue(first.exists());
    }

    @Test
    public void rowsShowTheFileNameWithoutItsExtension() throws Exception {
        // The private list is written straight into preferences as two items whose names start
        // with a dot. One name has two further dots and the other has none. The files themselves
        // are not created.
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "Secret");
        dir.mkdirs();
        ArrayList<VideoItem> hidden = new ArrayList<>();
        for (String name : new String[]{".my.clip.mp4", ".clip"}) {
            VideoItem item = new VideoItem();
            item.path = new File(dir, name).getPath();
            item.name = name;
            hidden.add(item);
        }
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setPrivateVideoList(hidden);
        // a played video has a row keyed by its path
        new DurationDatabase(RuntimeEnvironment.getApplication()).saveDuration(hidden.get(0).path, 1000, 10);

        // The row name drops the leading dot and only the last extension, so ".my.clip.mp4" shows
        // as "my.clip". ".clip" has no further dot and shows as "clip". The stored name keeps its
        // full text.
        UmvalPrivateListActivity list = openList();
        assertEquals("my.clip", ((TextView) row(list, 0).findViewById(R.id.tv_row_videoList_name)).getText().toString());
        assertEquals("clip", ((TextView) row(list, 1).findViewById(R.id.tv_row_videoList_name)).getText().toString());
        assertEquals(".my.clip.mp4", list.videoList.get(0).name);
    }
}
