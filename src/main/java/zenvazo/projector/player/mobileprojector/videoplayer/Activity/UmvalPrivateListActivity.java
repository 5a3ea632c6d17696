/*
 * Lists the videos kept in the private list, in a list or grid layout, and lets the user play,
 * select, delete or unlock them. onCreate builds videoList from the list stored in AppPreferences
 * and, where a DurationDatabase row matches a video's path, copies its progress fields onto the
 * row. Deleting first tries a plain File delete. When that fails, it falls back to a persisted
 * document-tree grant, or asks the user to pick one with request code 99; the static flags
 * needSdcardForDelete and needSdcardForUnlock then tell onActivityResult which action to resume on
 * selectedList. Unlocking renames a file to its name without the first character: directly for
 * videos off the SD card volume, and through DocumentFile for those on it. Every success drops the
 * video from videoList and storedVideos and saves the stored list again. selectedList,
 * selectedCount, actionMode and allSelected are shared between the selection handlers, the dialogs
 * and the permission result.
 */
package zenvazo.projector.player.mobileprojector.videoplayer.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvazo.projector.player.mobileprojector.R;

import androidx.appcompat.app.AlertDialog;

import clicks.DebouncedClickListener;

import utils.FileUtils;
import utils.SdCardChecker;

import androidx.documentfile.provider.DocumentFile;

import database.DurationDatabase;
import database.VideoItem;

import ads.AdActivity;

import playerlisteners.UpdateListRunnable;
import playerlisteners.PrivateSpanSizeLookup;
import playerlisteners.PopUpClickListener;
import playerlisteners.ListViewClickListener;
import playerlisteners.BackPressClickListener;
import playerlisteners.PopUpMenuClickListener;
import playerlisteners.ActionModeClickListener;
import playerlisteners.CloseClickListener;
import playerlisteners.SelectionActionClickListener;

import ui.videolist.PrivateVideoAdapter;

import app.player.AppPreferences;

import app.videomenu.VideoOptionsSheet;

import listeners.OptionSelectListener;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UmvalPrivateListActivity extends AdActivity implements PopupMenu.OnMenuItemClickListener, OptionSelectListener, VideoOptionsSheet.VideoOptionListener {
    public RecyclerView recyclerView;
    public FileUtils mediaUtils;
    /**
     * Rows shown by the adapter; unlocking removes entries from this same list, and the player is
     * sent this list.
     */
    public ArrayList<VideoItem> videoList;
    /**
     * Private list read from AppPreferences; may be null when nothing is stored. Deletes and
     * unlocks prune it, then write it back with setPrivateVideoList.
     */
    public ArrayList<VideoItem> storedVideos;
    public PrivateVideoAdapter adapter;
    /**
     * Name values of every DurationDatabase row, used to tell which stored videos have playback
     * data.
     */
    public ArrayList<String> storedPaths;
    /**
     * Videos picked for a bulk action. The single-item delete and unlock paths replace its
     * contents with the clicked row, and onActivityResult reads it after a grant.
     */
    public ArrayList<VideoItem> selectedList;
    public ImageView moreButton;
    public RelativeLayout normalToolbar, actionModeBar;
    public ImageView actionCloseButton;
    public ImageView actionDeleteButton, actionMoreButton;
    public TextView titleText;
    public TextView selectedCountText;
    public ImageView backButton;
    /**
     * Count shown in the selection bar, kept apart from selectedList's size; onItemChecked adds
     * and subtracts one, and exitActionMode resets it.
     */
    public int selectedCount = 0;
    public boolean actionMode = false;
    public AppPreferences privatePrefs;
    public ArrayList<String> hiddenPaths;
    /**
     * Set by any successful delete in a pass, so the rows are refreshed once afterwards; the code
     * that reads it resets it.
     */
    public static boolean deleteSucceeded;
    public DurationDatabase videoStore;
    public ArrayList<VideoItem> originalVideoList;
    /**
     * Set by the single-video unlock option just before showUnlockDialog, so the OK handler takes
     * the single-item branch and clears it.
     */
    public static boolean unlockPending;
    public String pendingPath;
    /**
     * Set when a delete needs a document-tree grant that does not exist yet; onActivityResult
     * clears it and resumes the delete.
     */
    public static boolean needSdcardForDelete;
    /**
     * Set when an unlock needs a document-tree grant; onActivityResult clears it and unlocks
     * selectedList.
     */
    public static boolean needSdcardForUnlock;
    public File renamedFile;
    public String parentPath;
    /**
     * Volume name of the first external storage root, set only when an SD card is present,
     * otherwise null. Videos whose root matches it are unlocked through the document tree.
     */
    public String privateRootFolder;
    public String rootFolderName;
    /**
     * Selected videos whose volume matches privateRootFolder; filled by the multi-item unlock.
     */
    public ArrayList<VideoItem> sameRootVideos;
    /**
     * Selected videos on any other volume; these are renamed directly with File.renameTo.
     */
    public ArrayList<VideoItem> otherRootVideos;
    public AlertDialog confirmDialog;
    public SdCardChecker uriValidator;
    public LinearLayoutManager linearLayoutManager;
    /**
     * 0 shows a linear list and 1 a single-span grid, read from the "grid_view" preference with 0
     * as the default.
     */
    public int viewMode;
    public ImageView toolbarImage;
    public Toolbar toolbar;
    /**
     * Toggle state for select-all; any manual checkbox change clears it, so the next select-all
     * adds again.
     */
    public static boolean allSelected;
    public AlertDialog sdcardHintDialog;
    public ImageView hideMultipleButton;
    public ArrayList<VideoItem> backupList;
    /**
     * Selection index of the latest file whose direct delete failed.
     */
    public int pendingPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umvalactivity_private_list);
        // The screen stays on while this list is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadBannerAd();
        recyclerView = findViewById(R.id.rv_PrivateVideoList);
        toolbarImage = findViewById(R.id.img_toolbar);
        toolbarImage.setVisibility(View.GONE);
        titleText = findViewById(R.id.tv_toolbar);
        moreButton = findViewById(R.id.img_toolbarList_more);
        normalToolbar = findViewById(R.id.rl_toolBarVideoList);
        actionModeBar = findViewById(R.id.rl_toolBarVideoList_actionMode);
        actionCloseButton = findViewById(R.id.img_toolBarVideoList_actionClose);
        actionDeleteButton = findViewById(R.id.img_tbVideoList_actionDelete);
        actionMoreButton = findViewById(R.id.img_tbVideoList_actionMore);
        backButton = findViewById(R.id.img_tbList_back);
        selectedCountText = findViewById(R.id.tv_tbSelected);
        originalVideoList = new ArrayList<>();
        hideMultipleButton = findViewById(R.id.img_tbVideoList_hideMultiple);
        privatePrefs = new AppPreferences(this);
        hiddenPaths = new ArrayList<>();
        storedPaths = new ArrayList<>();
        videoList = new ArrayList<>();
        storedVideos = new ArrayList<>();
        selectedList = new ArrayList<>();
        mediaUtils = new FileUtils();
        sameRootVideos = new ArrayList();
        otherRootVideos = new ArrayList();
        uriValidator = new SdCardChecker();
        backupList = new ArrayList<>();
        // Assigns the default SharedPreferences to privatePrefs.preferences as a side effect, then
        // reads the view mode from them.
        viewMode = (privatePrefs.preferences = PreferenceManager.getDefaultSharedPreferences(privatePrefs.context)).getInt("grid_view", 0);
        try {
            if (FileUtils.isSdCardPresent(this)) {
                String[] extRoots = VideoPlayerActivity.getExternalStorageRoots(this);
                // Splitting on "/" leaves an empty first segment. For example,
                // "/storage/XXXX-XXXX" gives ["", "storage", "XXXX-XXXX"], so index 2 is the
                // volume name.
                String[] pathSegments = extRoots[0].split(Pattern.quote("/"));
                privateRootFolder = pathSegments[2];
            }
        } catch (Exception e) {
            // On any failure here, such as a short root path, privateRootFolder stays null.
            // equalsIgnoreCase(null) is false, so every unlock then goes through a direct rename.
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");
        }

        toolbar = findViewById(R.id.toolbar_videoListPrivate);
        setSupportActionBar(toolbar);
        titleText.setText(R.string.private_video);
        storedVideos = privatePrefs.getPrivateVideoList();
        moreButton.setOnClickListener(new PopUpClickListener(this, 2000));
        videoList.clear();
        videoStore = new DurationDatabase(this);
        // The duration database keys its rows by name, which holds the video's path, and that
        // name is compared with the stored video path below.
        for (int i = 0; i < videoStore.getAll().size(); i++) {
            storedPaths.add(videoStore.getAll().get(i).name);
        }
        // With no database rows, each stored video is listed with only its name, path and stored
        // duration as text.
        if (storedPaths.isEmpty() && storedVideos != null && !storedVideos.isEmpty()) {
            for (int i = 0; i < storedVideos.size(); i++) {
                VideoItem item = new VideoItem();
                item.name = storedVideos.get(i).name;
                item.path = storedVideos.get(i).path;
                item.durationText = String.valueOf(storedVideos.get(i).duration);
                // Every row built in this method gets type 1.
                item.type = 1;
                videoList.add(item);
            }


        } else {
            // Reached when the database has rows, or when nothing is stored; an empty or null
            // stored list leaves videoList empty.
            if (storedVideos != null && !storedVideos.isEmpty()) {
                loop:
                for (int i = 0; i < storedVideos.size(); i++) {
                    // A video with a database row takes percentage, duration and watched from the
                    // first row whose name equals its path. durationText still comes from the
                    // stored duration.
                    if (storedPaths.contains(storedVideos.get(i).path)) {
                        String videoPath;
                        for (VideoItem item : videoStore.getAll()) {
                            videoPath = item.name;
                            if (videoPath != null && videoPath.equals(storedVideos.get(i).path)) {
                                VideoItem newItem = new VideoItem();
                                newItem.percentage = item.percentage;
                                newItem.name = storedVideos.get(i).name;
                                newItem.duration = item.duration;
                                newItem.watched = item.watched;
                                newItem.path = storedVideos.get(i).path;
                                newItem.durationText = String.valueOf(storedVideos.get(i).duration);
                                newItem.type = 1;
                                videoList.add(newItem);
                                continue loop;
                            }
                        }
                        // Reached only when the second scan of the rows finds no match; the video
                        // is then left out instead of being added with defaults.
                        continue;
                    }

                    // Videos without a database row are listed as unwatched, at zero percent.
                    VideoItem item = new VideoItem();
                    item.name = storedVideos.get(i).name;
                    item.watched = 0;
                    item.path = storedVideos.get(i).path;
                    item.durationText = String.valueOf(storedVideos.get(i).duration);
                    item.percentage = 0;
                    item.type = 1;
                    videoList.add(item);
                }
            }
        }
        try {
            // The shown list itself, so findOriginalIndex maps into the list that is sent.
            originalVideoList = videoList;
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }


        // With an empty list no adapter is created for either view mode.
        if (viewMode == 1) {
            if (videoList != null && !videoList.isEmpty()) {
                adapter = new PrivateVideoAdapter(videoList, this, false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
                // A GridLayoutManager with span count 1; PrivateSpanSizeLookup decides the span of
                // each row.
                gridLayoutManager.setSpanSizeLookup(new PrivateSpanSizeLookup(this));
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                // Keeps as many off-screen row views cached as there are videos.
                recyclerView.setItemViewCacheSize(videoList.size());
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
                // The adapter reports row events back to this activity through this listener.
                adapter.listener = this;
            }
        } else if (viewMode == 0) {
            if (videoList != null && !videoList.isEmpty()) {
                adapter = new PrivateVideoAdapter(videoList, this, true);
                linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setItemViewCacheSize(videoList.size());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                adapter.listener = this;
            }
        }
        // Each click listener receives this activity and the value 2000.
        toolbarImage.setOnClickListener(new ListViewClickListener(this, 2000));
        backButton.setOnClickListener(new BackPressClickListener(this, 2000));
        actionMoreButton.setOnClickListener(new PopUpMenuClickListener(this, 2000));
        actionDeleteButton.setOnClickListener(new ActionModeClickListener(this, 2000));
        actionCloseButton.setOnClickListener(new CloseClickListener(this, 2000));
        hideMultipleButton.setOnClickListener(new SelectionActionClickListener(this, 2000));
    }

    /**
     * The inflated menu depends on which button was tapped. The toolbar's more button gets the
     * list menu, the selection bar's more button gets the private action menu, and any other view
     * shows an empty popup.
     */
    public void showPopUp(View v) {
        try {
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupMenu), v);
            popup.setOnMenuItemClickListener(this);
            MenuInflater inflater = popup.getMenuInflater();
            if (v.getId() == R.id.img_toolbarList_more) {
                inflater.inflate(R.menu.umvalmenu_list, popup.getMenu());
            } else if (v.getId() == R.id.img_tbVideoList_actionMore) {
                inflater.inflate(R.menu.umvalmenu_action_private, popup.getMenu());
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }

    }

    /**
     * Properties and share are consumed without any action. Select enters selection mode, and
     * select-all toggles between adding and removing every visible video.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_list_action_properties:
            case R.id.action_list_action_share:
                return true;
            case R.id.action_list_select:
                enterSelectMode();
                return true;
            case R.id.action_list_action_selectall: {
                actionMode = true;
                // The count is rebuilt from zero. With 3 videos, the first press ends at 3 ("3
                // items selected"); the second press leaves it at 0.
                selectedCount = 0;
                if (!allSelected) {
                    allSelected = true;

                    for (int i = 0; i < videoList.size(); i++) {
                        // The contains check keeps videos ticked earlier by hand from being added
                        // twice.
                        if (!selectedList.contains(videoList.get(i))) selectedList.add(videoList.get(i));
                        selectedCount++;
                        updateSelectedCount(selectedCount);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    allSelected = false;

                    for (int i = 0; i < videoList.size(); i++) {
                        selectedList.remove(videoList.get(i));
                        updateSelectedCount(selectedCount);
                        adapter.notifyDataSetChanged();
                    }
                }


                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Shows the selection bar and redraws the rows; with no videos it only shows a toast.
     */
    public final void enterSelectMode() {
        if (videoList.isEmpty()) {
            FileUtils.showToast(UmvalPrivateListActivity.this, "No Videos available");
            return;
        }
        // A new selection starts empty; an earlier one is kept until then for a pending SD card
        // delete or unlock.
        if (!actionMode) selectedList.clear();
        actionMode = true;
        normalToolbar.setVisibility(View.GONE);
        actionModeBar.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Formats the selection count. MessageFormat formats the number for the locale, so 2 gives "2
     * items selected" and 1234 gives "1,234  items selected" in an English locale.
     */
    public void updateSelectedCount(int count) {
        if (count == 0) {
            selectedCountText.setText(R.string.zero_item);
        } else {
            selectedCountText.setText(MessageFormat.format("{0}  items selected", count));
        }
    }

    /**
     * Resets the counters and flags and shows the normal toolbar again. selectedList itself is
     * left as is.
     */
    public void exitActionMode() {
        allSelected = false;
        selectedCount = 0;
        actionMode = false;
        normalToolbar.setVisibility(View.VISIBLE);
        actionModeBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();

    }


    /**
     * v must be the row's CheckBox, and its state is read after the tap. position indexes
     * videoList.
     */
    public void onItemChecked(View v, int position) {
        CheckBox cb = (CheckBox) v;
        if (cb.isChecked()) {
            allSelected = false;

            selectedList.add(videoList.get(position));
            selectedCount++;
            updateSelectedCount(selectedCount);
        } else {
            allSelected = false;
            selectedList.remove(videoList.get(position));
            selectedCount--;
            updateSelectedCount(selectedCount);
        }
    }

    /**
     * A long press on any row enters selection mode; the position is not used.
     */
    @Override
    public void onItemLongClick(View v, int position) {
        enterSelectMode();
    }

    /**
     * Option strings come from the video options sheet. Properties does nothing and unknown
     * strings are ignored.
     */
    @Override
    public void onOptionSelected(String option, int position) {
        switch (option) {
            case "delete_private":
                showDeleteDialog(true, position);
                break;
            case "properties_private":
                break;
            case "unlock_private":
                unlockPending = true;
                showUnlockDialog(position);
                break;
        }
    }

    /**
     * A tap on the row card leaves selection mode and opens the player. A tap on the row's more
     * icon opens the options sheet with the video name and row position.
     */
    @Override
    public void onItemAction(View v, int position) {
        try {

            if (v.getId() == R.id.cv_row_videoList) {
                exitActionMode();
                Intent intent = new Intent(UmvalPrivateListActivity.this, UmvalPlayerActivity.class);
                intent.putExtra("video_list_private", videoList);
                // The player receives the visible list plus the index of the tapped video in it.
                intent.putExtra("video_position_private", findOriginalIndex(position));
                intent.putExtra("FROM", "private_list");
                startActivity(intent);
            } else if (v.getId() == R.id.img_row_more_videoList) {
                Bundle args = new Bundle();
                VideoOptionsSheet videoMenu = new VideoOptionsSheet();
                args.putString("FROM", "private");
                args.putString("name", videoList.get(position).name);
                args.putInt("click_position", position);
                videoMenu.setArguments(args);
                videoMenu.show(getSupportFragmentManager(), "bottom_view_video_list");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }
    }

    /**
     * When singleItem is true and the stored list is not empty, the selection is replaced by the
     * row at position before deleting; otherwise the current selectedList is deleted.
     */
    public void showDeleteDialog(final boolean singleItem, final int position) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);

        adb.setTitle(R.string.delete_dialog);
        adb.setMessage(R.string.delete_message);

        DialogInterface.OnClickListener delete = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (singleItem && selectedList != null && storedVideos != null && !storedVideos.isEmpty()) {
                        selectedList.clear();
                        selectedList.add(videoList.get(position));
                    }
                } catch (Exception e) {
                    // An error here, such as a position past the end, ends the handler before any
                    // file is touched and without leaving selection mode.
                    e.printStackTrace();
                    FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");
                    return;
                }
                if (selectedList == null || selectedList.isEmpty()) {
                    Toast.makeText(UmvalPrivateListActivity.this, "No video selected, no video delete", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < selectedList.size(); i++) {
                        String fileToDelete = selectedList.get(i).path;
                        try {
                            File file = new File(fileToDelete);
                            // Directories are skipped. A file that deletes directly is dropped
                            // from the stored list and rescanned, and a failed delete is handed to
                            // the SD card path.
                            if (!file.isDirectory()) {
                                if (file.delete()) {
                                    removeFromStoredList(i);
                                    mediaUtils.scanFile(fileToDelete, UmvalPrivateListActivity.this);
                                    deleteSucceeded = true;
                                } else {
                                    // Holds the selection index of the most recent file that could
                                    // not be deleted directly. The document-tree result handler
                                    // retries every such file after the user grants access.
                                    pendingPosition = i;
                                    handleSdcardAccess(fileToDelete, i);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The rows are refreshed and the message shown once per pass, however many
                    // files were deleted.
                    if (deleteSucceeded) {
                        deleteSucceeded = false;
                        removeDeletedRows();
                        FileUtils.showSnackbar(UmvalPrivateListActivity.this, recyclerView, "Video is deleted");
                    }

                }


                // Runs after every confirmed delete, even while an SD card grant is still being
                // requested.
                exitActionMode();


            }
        };

        // button texts are set directly on the dialog parameters
        adb.setPositiveButton("Delete", delete);

        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cancelling only leaves selection mode; the selection itself stays.
                exitActionMode();
            }
        };
        adb.setNegativeButton("Cancel", cancel);
        adb.create().show();
    }


    /** Takes the selected videos whose files are gone off the list and saves the private list. */
    public final void removeDeletedRows() {
        // Only files that no longer exist are removed, so rows whose delete failed or still waits
        // for a grant stay visible.
        ArrayList<VideoItem> deleted = new ArrayList<>();
        for (VideoItem item : selectedList) {
            if (!new File(item.path).exists()) deleted.add(item);
        }
        adapter.removeItems(deleted);
        // Saves storedVideos, which removeFromStoredList has already pruned for each deleted file.
        privatePrefs.setPrivateVideoList(storedVideos);
        adapter.notifyDataSetChanged();
    }

    /** Takes every entry of path, ignoring case, off the stored list. */
    public final void removeStoredPath(String path) {
        // Walks backwards so each removal does not shift an index that has not been checked yet.
        for (int i = storedVideos.size() - 1; i >= 0; i--) {
            if (storedVideos.get(i).path.equalsIgnoreCase(path)) storedVideos.remove(i);
        }
    }

    /**
     * position is an index into selectedList, not videoList; the stored entries are matched by
     * path, ignoring case.
     */
    public final void removeFromStoredList(int position) {
        try {
            for (int i = 0; i < storedVideos.size(); i++) {
                if (storedVideos.get(i).path.equalsIgnoreCase(selectedList.get(position).path)) {
                    storedVideos.remove(i);
                }
            }
        } catch (Exception e) {
            // An out-of-range position lands here and only shows a toast.
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }

    }


    /**
     * Finds the file inside the granted tree and deletes it there. On success it rescans the path,
     * drops the stored entry for selectedList[position] and sets deleteSucceeded.
     */
    public void deleteViaDocumentFile(Context context, Uri uri, String filePath, int position) {
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        File test = new File(filePath);
        // For example, "/storage/XXXX-XXXX/Movies/a.mp4" splits into ["", "storage", "XXXX-XXXX",
        // "Movies", "a.mp4"], so the walk below looks up "Movies" and then "a.mp4".
        String[] path = test.getPath().split("\\/");

        // walk the document tree from the volume root down to the file
        for (int i = 3; i < path.length; i++) {
            if (documentFile != null) {
                documentFile = documentFile.findFile(path[i]);
            }
        }

        // If any segment is missing, findFile gives null and nothing is deleted.
        if (documentFile != null) {
            if (documentFile.delete()) {
                mediaUtils.scanFile(filePath, UmvalPrivateListActivity.this);
                removeFromStoredList(position);
                deleteSucceeded = true;
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Request code 99 comes from the SD card hint dialog or from the re-prompt below; a
        // cancelled picker gives a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK && requestCode == 99 && resultData != null) {
            try {
                Uri treeUri = resultData.getData();
                if (treeUri != null) {
                    if (uriValidator.isSdCardUri(treeUri)) {
                        try {
                            Uri uri = resultData.getData();
                            // The saved string is what handleSdcardAccess compares against the
                            // first persisted grant before deleting through it.
                            privatePrefs.setValidPath(uri.toString());
                            // Persisting the grant makes it show up in getPersistedUriPermissions
                            // later, so later deletes and unlocks need no new prompt.
                            getContentResolver().takePersistableUriPermission(uri, (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

                        }
                        if (needSdcardForDelete) {
                            needSdcardForDelete = false;
                            // Every selected file that is still there waited for this grant.
                            for (int i = 0; i < selectedList.size(); i++) {
                                // The loop index is the selection index, which
                                // deleteViaDocumentFile passes on to removeFromStoredList.
                                if (new File(selectedList.get(i).path).exists())
                                    deleteViaDocumentFile(UmvalPrivateListActivity.this, treeUri, selectedList.get(i).path, i);
                            }
                            if (deleteSucceeded) {
                                deleteSucceeded = false;
                                removeDeletedRows();
                            }
                        } else if (needSdcardForUnlock) {
                            needSdcardForUnlock = false;
                            unlockAllWithUri(selectedList, treeUri);
                        }
                    } else {
                        // A tree that is not on the SD card opens the picker again with the same
                        // request code, until an SD card tree is chosen or the picker is
                        // cancelled.
                        FileUtils.showSnackbar(UmvalPrivateListActivity.this, recyclerView, "Please select SDCARD");
                        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        startActivityForResult(i, 99);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

            }


        }

    }


    /**
     * OK either unlocks the clicked video (when unlockPending is set) or splits the whole
     * selection by volume. Both branches leave selection mode.
     */
    public void showUnlockDialog(final int position) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.unLock);
        adb.setMessage(R.string.unlock_des);
        adb.setPositiveButton(R.string.ok, (dialog, which) -> {
            ArrayList<VideoItem> selectedVideos;
            if (unlockPending) {
                unlockPending = false;
            } else {
                selectedVideos = selectedList;
                sameRootVideos.clear();
                otherRootVideos.clear();

                for (int i = 0; i < selectedVideos.size(); i++) {
                    // The volume is the third path segment of the file's parent. For example,
                    // "/storage/XXXX-XXXX/Movies/a.mp4" yields "XXXX-XXXX".
                    if (getRootFolderName(selectedVideos.get(i).path).equalsIgnoreCase(privateRootFolder)) {
                        sameRootVideos.add(selectedVideos.get(i));
                    } else {
                        otherRootVideos.add(selectedVideos.get(i));
                    }
                }

                if (otherRootVideos != null && !otherRootVideos.isEmpty()) {
                    renameUnlockedFiles(otherRootVideos);
                }

                if (sameRootVideos != null && !sameRootVideos.isEmpty()) {
                    requestAccessAndUnlock(sameRootVideos);
                }


                exitActionMode();
                return;
            }
            // The single-video path replaces the selection with the clicked item, whose volume
            // decides how it is handled.
            if (selectedList != null) {
                selectedList.clear();
                selectedList.add(videoList.get(position));
            }
            selectedVideos = selectedList;
            if (selectedVideos != null && !selectedVideos.isEmpty()) {
                // Here the parent directory is passed, so its parent is split.
                // "/storage/XXXX-XXXX/Movies" still yields "XXXX-XXXX" at index 2.
                parentPath = String.valueOf(new File(selectedVideos.get(0).path).getParentFile());
                String rootFolder = getRootFolderName(parentPath);

                if (rootFolder.equalsIgnoreCase(privateRootFolder)) {
                    requestAccessAndUnlock(selectedVideos);
                } else {
                    renameUnlockedFiles(selectedVideos);
                }
            }

            exitActionMode();
        });
        adb.setNegativeButton(R.string.cancel, (dialog, which) -> {
            // Cancel dismisses the dialog and leaves selection mode without renaming anything.
            confirmDialog.dismiss();
            exitActionMode();

        });
        confirmDialog = adb.create();
        confirmDialog.show();
    }

    /**
     * Unlocks through the first persisted grant, without comparing it to the saved valid path.
     * With no grant it flags the unlock and asks the user to pick the SD card, and
     * onActivityResult finishes it.
     */
    public final void requestAccessAndUnlock(ArrayList<VideoItem> selectedVideos) {
        try {
            List<UriPermission> uriPermissions = getContentResolver().getPersistedUriPermissions();
            if (uriPermissions.size() > 0) {
                Uri treeUri = uriPermissions.get(0).getUri();
                unlockAllWithUri(selectedVideos, treeUri);
            } else {
                needSdcardForUnlock = true;
                showSdcardHintDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }

    }


    /**
     * "Yes" opens the system tree picker with request code 99 and closes the hint. Cancel closes
     * it with a "Failed" toast, leaving the pending flag set.
     */
    public final void showSdcardHintDialog() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.umvalhint_sdcard_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);

            dialogView.findViewById(R.id.tv_sdcard_hint_yes).setOnClickListener(new DebouncedClickListener(2000) {
                @Override
                public void onDebouncedClick(View v) {
                    Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    startActivityForResult(i, 99);
                    sdcardHintDialog.dismiss();
                }
            });

            dialogView.findViewById(R.id.tv_sdcard_hint_cancel).setOnClickListener(new DebouncedClickListener(2000) {
                @Override
                public void onDebouncedClick(View v) {
                    sdcardHintDialog.dismiss();
                    Toast.makeText(UmvalPrivateListActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            });

            sdcardHintDialog = builder.create();
            sdcardHintDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }

    }


    /**
     * Deletes through the first persisted grant only when its URI string equals the one saved by
     * onActivityResult. With a grant that does not match, nothing happens and the file stays
     * listed.
     */
    public final void handleSdcardAccess(String filePath, int position) {
        try {
            pendingPath = filePath;
            Uri sdUri;
            List<UriPermission> uriPermissions = getContentResolver().getPersistedUriPermissions();
            // No grant yet, so ask the user. The delete resumes in onActivityResult for the
            // selected files that are still there.
            if (uriPermissions.size() <= 0) {
                needSdcardForDelete = true;
                showSdcardHintDialog();
            } else {
                sdUri = uriPermissions.get(0).getUri();
                String validPath = privatePrefs.getValidPath();
                if (sdUri.toString().equals(validPath)) {
                    deleteViaDocumentFile(UmvalPrivateListActivity.this, sdUri, pendingPath, position);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }

    }

    /**
     * Each video gets a fresh DocumentFile from the tree root and is walked down by path segments
     * from index 3, the same as in deleteViaDocumentFile; a missing segment skips that video.
     */
    public final void unlockAllWithUri(ArrayList<VideoItem> selectedVideos, Uri treeUri) {
        for (int i = 0; i < selectedVideos.size(); i++) {
            try {
                DocumentFile documentFile = DocumentFile.fromTreeUri(this, treeUri);
                File sourceFile = new File(selectedVideos.get(i).path);
                // The stored duration must parse as an integer. A value that does not parse stops
                // the loop at that video, and later videos are not unlocked.
                Integer position = Integer.parseInt(String.valueOf(selectedVideos.get(i).duration));
                String[] path = sourceFile.getPath().split("\\/");
                for (int j = 3; j < path.length; j++) {
                    if (documentFile != null) {
                        documentFile = documentFile.findFile(path[j]);
                    }
                }
                if (documentFile != null) {
                    File videoFile = new File(selectedVideos.get(i).path);
                    // i is this video's index in selectedVideos, which unlockDocumentFile uses to
                    // remove the row.
                    unlockDocumentFile(videoFile, documentFile, i, selectedVideos);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

                break;
            }

        }

    }

    /**
     * Renames each file in place with File.renameTo; a failed rename leaves that video listed and
     * private.
     */
    public final void renameUnlockedFiles(ArrayList<VideoItem> selectedVideos) {
        try {
            backupList.clear();
            for (int i = 0; i < selectedVideos.size(); i++) {
                File sourceFile = new File(selectedVideos.get(i).path);
                String parentDir = sourceFile.getParent();

                // unlocking drops the first character of the file name
                renamedFile = new File(parentDir, sourceFile.getName().substring(1) + "");
                if (sourceFile.renameTo(renamedFile)) {
                    backupList.addAll(selectedVideos);
                    // On success the new path is rescanned and the row and stored entry are
                    // removed. The stored list is saved after each file.
                    mediaUtils.scanFile(renamedFile.getAbsolutePath(), UmvalPrivateListActivity.this);
                    videoList.remove(selectedVideos.get(i));
                    removeStoredPath(sourceFile.getPath());
                    privatePrefs.setPrivateVideoList(storedVideos);
                    Handler handler = new Handler();
                    // Posts an UpdateListRunnable with the processed videos on this thread's
                    // looper, to run one second later.
                    handler.postDelayed(new UpdateListRunnable(UmvalPrivateListActivity.this, selectedVideos), 1000);
                    FileUtils.showSnackbar(UmvalPrivateListActivity.this, recyclerView, "Video is unlock");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }

    }

    /**
     * DocumentFile.renameTo takes only a display name, so renamedFile supplies the new name and,
     * for the media scan, the full path.
     */
    public final void unlockDocumentFile(File sourceFile, DocumentFile targetFile, int position, ArrayList<VideoItem> selectedVideos) {
        try {
            String parentDir = sourceFile.getParent();
            renamedFile = new File(parentDir, sourceFile.getName().substring(1) + "");
            if (targetFile.renameTo(renamedFile.getName())) {
                mediaUtils.scanFile(renamedFile.getAbsolutePath(), UmvalPrivateListActivity.this);
                videoList.remove(selectedVideos.get(position));
                removeStoredPath(sourceFile.getPath());
                privatePrefs.setPrivateVideoList(storedVideos);
                // Builds a new adapter over the trimmed list, always with true, the value onCreate
                // uses for the linear view mode; the layout manager is kept.
                adapter = new PrivateVideoAdapter(videoList, this, true);
                recyclerView.setItemViewCacheSize(videoList.size());
                recyclerView.setAdapter(adapter);
                adapter.listener = this;
                adapter.notifyDataSetChanged();
                FileUtils.showSnackbar(this, recyclerView, "Video is unlock");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

        }

    }

    @Override
    public void onBackPressed() {
        if (actionMode) {
            exitActionMode();
        } else {
            getOnBackPressedDispatcher().onBackPressed();

        }

    }

    /**
     * Matches the path of videoList[filteredIndex] against originalVideoList, ignoring case, and
     * returns the first hit. Since both fields refer to the same list, index 2 maps to 2 when
     * paths are unique. An index past the end, or no match, returns 0.
     */
    public int findOriginalIndex(int filteredIndex) {
        String filteredPath = "";
        if (videoList != null && !videoList.isEmpty() && filteredIndex < videoList.size()) {
            filteredPath = videoList.get(filteredIndex).path;
        }

        if (originalVideoList == null) return 0;

        for (int i = 0; i < originalVideoList.size(); i++) {
            try {
                if (filteredPath.equalsIgnoreCase(originalVideoList.get(i).path)) {
                    return i;
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.showToast(UmvalPrivateListActivity.this, "Some error occurs ");

            }
        }
        return 0;
    }

    /**
     * The canonical file resolves "." and ".." and symbolic links before its parent is split on
     * "/". If that resolution throws IOException, the value from the previous call is returned.
     */
    public String getRootFolderName(String path) {
        File file = null;
        try {
            file = new File(path).getCanonicalFile();
            String[] pathSegments = file.getParent().split(Pattern.quote("/"));

            // volume name: third segment of /storage/<volume>/...
            rootFolderName = pathSegments[2];

        } catch (IOException e) {
            e.printStackTrace();
        }

        return rootFolderName;
    }


}
