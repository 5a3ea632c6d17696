/*
 * Shows the videos of one folder as a list or a three-column grid and lets the user play, inspect,
 * rename, delete or hide them. reloadFolderVideos filters the loader's videos down to the folder
 * in folderVideos, loadVideoList turns those into displayItems and merges in stored duration and
 * position entries from DurationDatabase, and updateListView binds displayItems to a new adapter.
 * onCreate and the pull-to-refresh handler both run loadStorageRoot, loadFolderName, loadVideoList
 * and updateListView in that order, because each step reads what the one before it filled. Hiding
 * renames a file with a leading dot and records it in the private video list. Work on the SD card
 * volume goes through a persisted document tree grant, and pending flags let onActivityResult
 * resume a delete or lock once the user has picked the tree.
 */
package zenvazo.projector.player.mobileprojector.videoplayer.Activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import ads.AdActivity;

import app.player.AppPreferences;
import app.player.VideoListLoader;

import app.videomenu.VideoOptionsSheet;

import utils.FileUtils;
import utils.SdCardChecker;

import clicks.DebouncedClickListener;



import listeners.ActionCloseClickListener;
import listeners.ActionDeleteClickListener;
import listeners.ActionMoreClickListener;
import listeners.BackClickListener;
import playerlisteners.DismissOnClickListener;
import listeners.HideClickListener;
import listeners.MoreButtonClickListener;
import listeners.RenameOnClickListener;
import playerlisteners.UpdateVideoListRunnable;
import playerlisteners.VideoRenamedRunnable;
import listeners.ViewToggleClickListener;

import ui.videolist.AdInterleavedVideoAdapter;

import util.TextUtils;

import database.DurationDatabase;
import database.VideoItem;


import listeners.OptionSelectListener;

/**
 * Receives row taps and long presses from the adapter, choices from the option sheet and popup
 * menu clicks through the listener roles it implements, and passes itself to the click listener
 * objects built in onCreate.
 */
public class UmvalVideoActivity extends AdActivity implements OptionSelectListener, VideoOptionsSheet.VideoOptionListener, PopupMenu.OnMenuItemClickListener {

    public FileUtils mediaScanner;
    public ArrayList<VideoItem> privateItems;
    public AppPreferences settings;
    public DurationDatabase videoRepository;

    public TextView selectedCountText;
    public ArrayList<VideoItem> selectedVideos;

    public TextView toolbarTitle;
    public View propertiesView;
    public TextView nameText;
    public TextView locationText;
    public TextView dateText;
    public TextView sizeText;
    public TextView propertiesTitleText;
    public TextView fileTypeText;
    public LinearLayout propertiesVideoLayout;
    public LinearLayout propertiesMultiLayout;
    public TextView multiTitleText;
    public TextView multiContainText;
    public TextView multiSizeText;
    public AlertDialog propertiesDialog;
    public AlertDialog hintDialog;
    public AlertDialog lockDialog;
    public AlertDialog confirmDialog;

    public ImageView backButton;
    public ImageView hideButton;
    public ImageView actionCloseButton;
    public ImageView actionDeleteButton;
    public ImageView actionMoreButton;
    public ImageView viewToggleButton;
    /**
     * Never assigned in this class, so it keeps its default of 0. A value of 1 makes
     * updateListView build the three-column grid; any other value builds the single-column list.
     */
    public int viewMode;
    public ImageView moreButton;
    public SdCardChecker sdCardHelper;
    public String storageName;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public AdInterleavedVideoAdapter adapter;
    public String parentPath;
    public String renamedPath;
    /**
     * loadVideoList appends every stored name to this list on each call and never clears it, but
     * only contains() is used, so repeated names leave the result unchanged.
     */
    public ArrayList<String> lockedNames;
    /**
     * The list the adapter shows. loadVideoList clears and rebuilds it, and the same list is
     * handed to the player.
     */
    public ArrayList<VideoItem> displayItems;
    /**
     * Entries of the current folder that reloadFolderVideos kept after filtering by folder name
     * and dropping missing files.
     */
    public ArrayList<app.media.VideoItem> folderVideos;
    public SwipeRefreshLayout refreshLayout;
    public String folderName;
    public String storageRoot;

    /**
     * After loadVideoList this refers to the same list object as displayItems, so
     * findSelectedIndex searches the list that the player receives.
     */
    public ArrayList<VideoItem> allItems;
    /**
     * Path of the file whose delete waits for a document tree grant. onActivityResult uses it when
     * pendingDelete is set.
     */
    public String pendingPath;
    public ArrayList<String> selectedNames;
    /**
     * The pending flags are read by onActivityResult in this order: delete, then move, then lock.
     * Only the first one that is set is cleared and resumed.
     */
    public boolean pendingDelete;
    public boolean pendingMove;
    public ArrayList<VideoItem> movedItems;
    /**
     * A copy of the videos to lock, kept because exitActionMode clears selectedVideos before the
     * tree picker returns.
     */
    public ArrayList<VideoItem> pendingLockVideos;
    public File renamedFile;
    public boolean pendingLock;
    public String pendingName;
    public String pendingFilePath;
    /**
     * True while the action toolbar is shown. onBackPressed uses it to leave selection before
     * leaving the screen.
     */
    public boolean actionMode = false;
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    /**
     * Static, so it is shared by every instance of this activity. Select-all sets it and
     * exitActionMode clears it.
     */
    public static boolean hideMode;
    public ArrayList<app.media.VideoItem> allVideos;
    public RelativeLayout normalToolbarLayout;
    public RelativeLayout actionModeLayout;
    /**
     * Marks that the lock dialog was opened from a single row's option sheet, so its OK handler
     * locks only that row and not the current selection.
     */
    public boolean hideRequested;
    public int selectionCount = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umvalactivity_video_list);


        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_main);
        // A pull-to-refresh repeats the same load sequence as onCreate and then stops the spinner
        // itself, because nothing else resets it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadStorageRoot();
                moreButton.setOnClickListener(new MoreButtonClickListener(UmvalVideoActivity.this, 2000L));
                loadFolderName();
                loadVideoList();
                updateListView();
                refreshLayout.setRefreshing(false);
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar_videoList);
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.rv_videoList);
        viewToggleButton = (ImageView) findViewById(R.id.img_toolbar);
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar);

        moreButton = (ImageView) findViewById(R.id.img_toolbarList_more);
        normalToolbarLayout = (RelativeLayout) findViewById(R.id.rl_toolBarVideoList);
        actionModeLayout = (RelativeLayout) findViewById(R.id.rl_toolBarVideoList_actionMode);
        actionCloseButton = (ImageView) findViewById(R.id.img_toolBarVideoList_actionClose);
        actionDeleteButton = (ImageView) findViewById(R.id.img_tbVideoList_actionDelete);
        actionMoreButton = (ImageView) findViewById(R.id.img_tbVideoList_actionMore);
        backButton = (ImageView) findViewById(R.id.img_tbList_back);
        selectedCountText = (TextView) findViewById(R.id.tv_tbSelected);
        hideButton = (ImageView) findViewById(R.id.img_tbVideoList_hideMultiple);
        progressBar = (ProgressBar) findViewById(R.id.pb_videoList);


        // The properties layout is inflated once and reused for every properties dialog.
        // showProperties detaches it from the previous dialog first.
        propertiesView = getLayoutInflater().inflate(R.layout.umvaldialog_properties, null);
        propertiesMultiLayout = (LinearLayout) propertiesView.findViewById(R.id.ll_proDiaMul_layout);
        propertiesVideoLayout = (LinearLayout) propertiesView.findViewById(R.id.ll_propDialog_video);
        nameText = (TextView) propertiesView.findViewById(R.id.tv_propDialog_valueName);
        locationText = (TextView) propertiesView.findViewById(R.id.tv_propDialog_valueLocation);
        dateText = (TextView) propertiesView.findViewById(R.id.tv_propDialog_valueDate);
        sizeText = (TextView) propertiesView.findViewById(R.id.tv_propDialog_valueSize);
        propertiesTitleText = (TextView) propertiesView.findViewById(R.id.tv_propDialog_title);
        fileTypeText = (TextView) propertiesView.findViewById(R.id.tv_propDialog_file_type);


        multiTitleText = (TextView) propertiesView.findViewById(R.id.tv_propDialogMultiple_title);
        multiContainText = (TextView) propertiesView.findViewById(R.id.tv_propDialMultiValueContain);
        multiSizeText = (TextView) propertiesView.findViewById(R.id.tv_propDialMultiValueSize);

        // The lists are created before the loaders run because loadVideoList, reloadFolderVideos
        // and the selection code write into them in place.
        settings = new AppPreferences(this);
        lockedNames = new ArrayList<>();
        displayItems = new ArrayList<>();
        folderVideos = new ArrayList<>();
        allVideos = new ArrayList<>();
        selectedVideos = new ArrayList<>();
        mediaScanner = new FileUtils();

        privateItems = new ArrayList<>();
        sdCardHelper = new SdCardChecker();

        selectedNames = new ArrayList<>();
        movedItems = new ArrayList<>();
        allItems = new ArrayList<>();

        // Order matters: storageRoot must be known before any lock, loadFolderName fills
        // folderVideos, loadVideoList reads folderVideos, and updateListView binds the resulting
        // displayItems.
        loadStorageRoot();
        moreButton.setOnClickListener(new MoreButtonClickListener(this, 2000L));
        loadFolderName();
        loadVideoList();
        updateListView();

        viewToggleButton.setOnClickListener(new ViewToggleClickListener(this, 2000L));
        backButton.setOnClickListener(new BackClickListener(this, 2000L));
        actionMoreButton.setOnClickListener(new ActionMoreClickListener(this, 2000L));
        actionDeleteButton.setOnClickListener(new ActionDeleteClickListener(this, 2000L));
        actionCloseButton.setOnClickListener(new ActionCloseClickListener(this, 2000L));
        hideButton.setOnClickListener(new HideClickListener(this, 2000L));

    }





    /**
     * Acts only when the intent carries extras and its FROM extra equals "main_page", ignoring
     * case. Otherwise folderName and folderVideos keep their previous contents.
     */
    public final void loadFolderName() {
        if (getIntent().getExtras() != null && getIntent().getStringExtra("FROM").equalsIgnoreCase("main_page")) {
            folderName = getIntent().getStringExtra("mName");
            toolbarTitle.setText(folderName);
            reloadFolderVideos();
        }
    }




    /**
     * Returns the third "/" segment of the canonical parent of the given path. For
     * "/storage/card/Movies" the parent is "/storage/card", which splits into "", "storage" and
     * "card", so the result is "card". On IOException the value stored from an earlier call is
     * returned.
     */
    public String extractStorageName(String storagePath) {
        try {
            storageName = new File(storagePath).getCanonicalFile().getParent().split(Pattern.quote("/"))[2];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return storageName;
    }

    /**
     * Switches to the action toolbar and rebinds every row so the adapter can redraw them in
     * selection mode.
     */
    public final void enterActionMode() {

        actionMode = true;

        normalToolbarLayout.setVisibility(View.GONE);
        actionModeLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemLongClick(View view, int i) {
        enterActionMode();
    }


    /**
     * A tap on the row card starts playback, and a tap on the row's more icon opens the option
     * sheet for that row.
     */
    @Override
    public void onItemAction(View view, int i) {

        if (view.getId() == R.id.cv_row_videoList) {

            // Leaves selection mode before the player opens, so the selection state is reset when
            // the user returns.
            exitActionMode();

            // Looks through the running services for the floating player by class name and stops
            // it before the full-screen player starts.
            boolean isServiceRunning = false;
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (UmvalFloatingService.class.getName().equals(service.service.getClassName())) {
                    isServiceRunning = true;
                    break;
                }
            }
            if (isServiceRunning) {
                stopService(new Intent(this, UmvalFloatingService.class));
            }
            // Turns the tapped adapter position into an index in allItems, matched by path.
            int videoIndex = findSelectedIndex(i);
            Intent intent = new Intent(this, UmvalPlayerActivity.class);
            // The player receives the shown list together with the tapped video's position in it.
            intent.putExtra("video_list", displayItems);
            intent.putExtra("video_position", videoIndex);
            intent.putExtra("FROM", "videoList");
            startActivity(intent);
        } else if (view.getId() == R.id.img_row_more_videoList) {
            // The sheet receives the row name and its position. The position comes back through
            // onOptionSelected, which indexes displayItems with it.
            VideoOptionsSheet videoOptionFragment = new VideoOptionsSheet();
            Bundle bundle = new Bundle();
            bundle.putString("FROM", "video_list");
            bundle.putString("name", displayItems.get(i).name);
            bundle.putInt("click_position", i);
            videoOptionFragment.setArguments(bundle);
            videoOptionFragment.show(getSupportFragmentManager(), "bottom_view_video_list");
        }


    }




    /**
     * Zero shows a fixed string resource. Any other count is inserted by MessageFormat, so 3 gives
     * "3  items selected", and 1500 is shown with grouping, such as "1,500" in an English locale.
     */
    public void updateSelectionCount(int selectedTotal) {
        if (selectedTotal == 0) {
            selectedCountText.setText(R.string.zero_item);
            return;
        }
        selectedCountText.setText(MessageFormat.format("{0}  items selected", selectedTotal));
    }

    // Maps a position in the shown list to the position in the full list, matched by path
    public int findSelectedIndex(int shownPosition) {
        String selectedPath;
        if (displayItems != null && !displayItems.isEmpty() && shownPosition < displayItems.size()) {
            selectedPath = displayItems.get(shownPosition).path;
        } else {
            selectedPath = "";
        }

        if (allItems != null) {
            for (int m = 0; m < allItems.size(); m++)
                if (selectedPath.equalsIgnoreCase(allItems.get(m).path)) {
                    return m;
                }
        }

        // With no matching path the first entry is used, so the player opens at position 0.
        return 0;
    }

    public void loadVideoList() {
        displayItems.clear();
        // A new DurationDatabase is opened on every call, and getAll() is queried again on each
        // loop pass.
        videoRepository = new DurationDatabase(this);
        for (int k = 0; k < videoRepository.getAll().size(); k++) {
            lockedNames.add(((VideoItem) videoRepository.getAll().get(k)).name);
        }

        int i;
        // With no stored entries at all, every folder video becomes a plain item whose name and
        // path both hold the file path.
        if (lockedNames.isEmpty()) {
            for (i = 0; i < folderVideos.size(); i++) {
                VideoItem item = new VideoItem();
                item.name = folderVideos.get(i).path;
                item.mediaId = folderVideos.get(i).id;
                item.path = folderVideos.get(i).path;
                item.type = 1;
                displayItems.add(item);
            }
        } else {
            for (i = 0; i < folderVideos.size(); i++) {
                // For a video with stored data, the first database entry whose name equals the
                // path supplies duration, videoId and last position. The media id still comes from
                // the folder video.
                if (lockedNames.contains(folderVideos.get(i).path)) {
                    // take the stored values of the first matching database entry
                    Iterator iterator = videoRepository.getAll().iterator();
                    while (iterator.hasNext()) {
                        VideoItem stored = (VideoItem) iterator.next();
                        if (stored.name != null && stored.name.equals(folderVideos.get(i).path)) {
                            VideoItem copy = new VideoItem();
                            copy.duration = stored.duration;
                            copy.name = stored.name;
                            copy.path = stored.name;
                            copy.videoId = stored.videoId;
                            copy.lastPosition = stored.lastPosition;
                            copy.mediaId = folderVideos.get(i).id;
                            copy.type =  1;
                            displayItems.add(copy);
                            break;

                        }
                    }
                } else {
                    // Videos without stored data start with zero duration, zero videoId and zero
                    // position.
                    VideoItem item = new VideoItem();
                    item.name = folderVideos.get(i).path;
                    item.videoId = 0L;
                    item.lastPosition = 0;
                    item.path = folderVideos.get(i).path;
                    item.mediaId = folderVideos.get(i).id;
                    item.duration = 0;
                    item.type = 1;

                    displayItems.add(item);
                }


            }
        }
        // allItems is the shown list itself, so findSelectedIndex maps into the list that is sent.
        allItems = displayItems;


    }

    /**
     * Builds a new adapter on every call. Mode 1 uses three columns, where items of view type 1
     * take all 3 spans and types 0 and 2 take one cell. Any other mode uses one column.
     */
    public void updateListView() {
        if(viewMode==1){
            adapter = new AdInterleavedVideoAdapter(displayItems, this,false);
            viewToggleButton.setImageResource(R.drawable.ic_view_grid);
            layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = adapter.getItemViewType(position);
                    TextUtils.logWithValue("getSpanSize: ", itemType, "TAG_ITEM");
                    switch (itemType) {
                        case 0:
                            return 1;
                        case 1:
                            return 3;
                        default:
                            return -1;
                        case 2:
                            return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            recyclerView.setItemViewCacheSize(50);
        } else {
            adapter = new AdInterleavedVideoAdapter(displayItems, this,true);
            viewToggleButton.setImageResource(R.drawable.ic_view_list);
            layoutManager = new GridLayoutManager(this, 1);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = adapter.getItemViewType(position);
                    switch (itemType) {
                        case 0:
                            return 1;
                        case 1:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
        }
        // Sets the view cache size to the number of items. In grid mode this replaces the 50 set
        // just above.
        recyclerView.setItemViewCacheSize(displayItems.size());
        recyclerView.setAdapter(adapter);
        // The adapter reports clicks to this activity through the listener field set here.
        adapter.listener = this;


        // Mode 0 changes item types of 4 back to 1 and saves 0 as the stored view setting. Any
        // other mode changes types of 1 to 4 and saves 1.
        if(viewMode==0){
            clearSelection();
            settings.setGridView(0);
            viewToggleButton.setImageResource(R.drawable.ic_view_list);
            recyclerView.setLayoutManager(layoutManager);
        }else{
            selectAll();
            settings.setGridView(1);
            viewToggleButton.setImageResource(R.drawable.ic_view_grid);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Only items with type 4 are changed, to 1. Items of other types are left as they are.
     */
    public void clearSelection() {

        for (int a = 0; a < displayItems.size(); a++) {
            if (displayItems.get(a).type == 4) {
                displayItems.get(a).type = 1;
            }
        }

    }

    /**
     * Only items with type 1 are changed, to 4. This reverses clearSelection.
     */
    public void selectAll() {
        for (int a = 0; a < displayItems.size(); a++) {
            if (displayItems.get(a).type == 1) {
                displayItems.get(a).type = 4;

            }

        }

    }

    /**
     * Clears the static hideMode, the selection and its count, restores the normal toolbar and
     * rebinds the rows. Back, play and every dialog button end up here.
     */
    public void exitActionMode() {
        hideMode = false;
        selectedVideos.clear();
        selectionCount = 0;

        actionMode = false;

       normalToolbarLayout.setVisibility(View.VISIBLE);
        actionModeLayout.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onOptionSelected(String chosenOption, int i) {
        File videoFile;
        if (chosenOption.equalsIgnoreCase("hide")) {
            // A PIN counts as unset only when both stored values equal the text "null". In that
            // case the private folder screen opens, so a PIN can be set first, and no video is
            // hidden.
            if (this.settings.getPrivatePin().equalsIgnoreCase("null") && this.settings.getPrivatePinConfirm().equalsIgnoreCase("null")) {
                VideoPlayerActivity.hideMode = true;
                Intent intent = new Intent(this, UmvalPrivateFolderActivity.class);
                startActivityWithAds(intent);
                Toast.makeText(this, "Please first set the pin!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag tells showLockConfirm's OK handler to lock only row i.
            hideRequested = true;
            showLockConfirm(i);
        } else if (chosenOption.equalsIgnoreCase("properties")) {
            // The name and path fields both hold the full file path here. The array order is name,
            // location, date and size, which is the order showProperties reads.
            videoFile = new File(displayItems.get(i).name);
            File parentFile = new File(displayItems.get(i).path);
            showProperties(new String[]{videoFile.getName(), parentFile.getAbsolutePath(), formatDate(displayItems.get(i).path), formatFileSize(displayItems.get(i).path)});
        } else if (chosenOption.equalsIgnoreCase("rename_video_list")) {
            // The dialog starts with the file name without its extension. RenameOnClickListener
            // receives the row position for the rename.
            showRenameDialog(SdCardChecker.removeExtension(new File(displayItems.get(i).name).getName()), i);



        } else if (chosenOption.equalsIgnoreCase("share_video")) {
            try {
                if (this.selectedVideos != null && this.folderVideos != null && !this.folderVideos.isEmpty()) {
                    this.selectedVideos.clear();
                    this.selectedVideos.add(this.displayItems.get(i));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                FileUtils.showToast(this, "Some error occurs");
                return;
            }
            showDeleteConfirm();
            return;
        }

    }
    private void showRenameDialog(String currentName,int i) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View promptsView = getLayoutInflater().inflate(R.layout.custom_aler_update, null);

        EditText userInput = (EditText) promptsView.findViewById(R.id.et);
        TextView cancel = (TextView) promptsView.findViewById(R.id.tv_cancel);
        TextView renameButton  = (TextView) promptsView.findViewById(R.id.tv_rename);

        // set edittext to old name
        userInput.setText(currentName);

        // dialog build with all components
        builder.setView(promptsView);
        // The dialog is shown before the buttons get their listeners. Both listeners receive the
        // dialog so they can dismiss it.
        final AlertDialog dialog = builder.create();

        dialog.show();
        cancel.setOnClickListener(new DismissOnClickListener(this,dialog));
        renameButton.setOnClickListener(new RenameOnClickListener(this,userInput,i,dialog));

    }





    /**
     * File.lastModified() returns 0 for a missing file, which formats as the epoch date in the
     * default locale's date style.
     */
    public final String formatDate(String sourcePath) {
        return DateFormat.getDateInstance().format(new Date(new File(sourcePath).lastModified()));
    }

    /**
     * File.length() returns 0 for a missing file, so the size is shown as zero bytes.
     */
    public final String formatFileSize(String sourcePath) {
        return String.valueOf(Formatter.formatFileSize(this, new File(sourcePath).length()));
    }

    /**
     * Keeps the third "/" segment of the first storage root, so "/storage/card" gives "card". With
     * no SD card storageRoot stays unchanged, possibly null, and equalsIgnoreCase(null) is false,
     * so lockSelectedVideos renames the file directly.
     */
    public void loadStorageRoot() {
        if (FileUtils.isSdCardPresent(this)) {
            storageRoot = VideoPlayerActivity.getExternalStorageRoots(this)[0].split(Pattern.quote("/"))[2];
        }

    }

    /**
     * Clears both lists, lets the loader fill allVideos, and keeps only videos whose folder name
     * matches folderName, ignoring case.
     */
    public void reloadFolderVideos() {

        this.allVideos.clear();
        this.folderVideos.clear();
        new VideoListLoader().loadVideos(this, this.allVideos);
        if (!(allVideos == null || allVideos.isEmpty() || folderName.isEmpty())) {
            for (int m = 0; m < allVideos.size(); m++) {
                if (folderName.equalsIgnoreCase(this.allVideos.get(m).folderName)) {
                    folderVideos.add(allVideos.get(m));
                }
            }
            // drop entries whose file no longer exists
            for (int u = 0; u < folderVideos.size(); u++) {
                if (!new File(folderVideos.get(u).path).exists()) {
                    folderVideos.remove(u);
                    // Moving the index back one step after remove() means the element that shifted
                    // into slot u is checked too. If index 2 is removed, the old index 3 becomes 2
                    // and is tested next.
                    u--;
                }
            }
        }
    }

    /**
     * Expects four values in the order name, location, date and size. The name is also used as the
     * dialog title.
     */
    public final void showProperties(String[] propertyValues) {
        this.propertiesVideoLayout.setVisibility(View.VISIBLE);
        this.propertiesMultiLayout.setVisibility(View.GONE);

        this.fileTypeText.setText(R.string.file_type_prop);
        this.propertiesTitleText.setText(propertyValues[0]);
        this.nameText.setText(propertyValues[0]);
        this.locationText.setText(propertyValues[1]);
        this.dateText.setText(propertyValues[2]);
        this.sizeText.setText(propertyValues[3]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // An Android view can have only one parent, so the reused layout is removed from the
        // previous dialog before it is set on the new one.
        if (this.propertiesView.getParent() != null) {
            ((ViewGroup) this.propertiesView.getParent()).removeView(this.propertiesView);
        }
        builder.setView(this.propertiesView);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                propertiesDialog.dismiss();
            }
        });
        // The dialog is stored in the field so the OK handler can dismiss it.
        propertiesDialog = builder.create();
        propertiesDialog.show();
    }


    @Override
    public void onBackPressed() {
        try {
            // In action mode the first back press only leaves selection. A RuntimeException there
            // is ignored and the normal back handling runs.
            if (this.actionMode) {
                exitActionMode();
                return;
            }
        }catch (RuntimeException runtimeException) {
        }
        getOnBackPressedDispatcher().onBackPressed();
    }
    /**
     * Only the first persisted grant is compared with the stored tree URI string. Callers check
     * that the list is not empty first, because an empty list would fail on get(0).
     */
    public boolean hasMatchingPermission(List<UriPermission> list) {
        String uri = list.get(0).getUri().toString();
        return uri.equals(this.settings.getValidPath());
    }

    public final void lockSelectedVideos(ArrayList<VideoItem> videosToLock) {
        movedItems.clear();
        if (videosToLock != null && !videosToLock.isEmpty()) {
            // The parent folder of the first video decides whether the whole batch is treated as
            // being on the SD card.
            parentPath = String.valueOf(new File(videosToLock.get(0).path).getParentFile());
            // files on the SD card need the document tree permission
            if (extractStorageName(parentPath).equalsIgnoreCase(storageRoot)) {
                List<UriPermission> persistedUriPermissions = getContentResolver().getPersistedUriPermissions();
                if (persistedUriPermissions.size() <= 0 || !hasMatchingPermission(persistedUriPermissions)) {
                    // the selection is cleared when action mode ends, so the videos wait here
                    pendingLockVideos = new ArrayList<>(videosToLock);
                    pendingMove = true;
                    showSdCardHint();
                } else {
                    lockWithDocumentTree(videosToLock, persistedUriPermissions.get(0).getUri());
                }
                return;
            }

            for (int i = 0; i < videosToLock.size(); i++) {
                File currentFile = new File(videosToLock.get(i).path);
                File renamedFile = null;

                if (currentFile.exists()) {
                    String parent = currentFile.getParent();
                    // The file keeps its folder and gets a dot in front of its name, so
                    // "/storage/emulated/0/Movies/a.mp4" becomes
                    // "/storage/emulated/0/Movies/.a.mp4".
                    renamedFile = new File(parent, TextUtils.startBuilder(".").append(currentFile.getName()).toString());
                    renamedPath = renamedFile.getPath();
                }

                // After a successful rename the old path is rescanned and a private entry with the
                // media id, the new path and the dotted name is appended to the stored list.
                if (currentFile.renameTo(renamedFile)) {
                    movedItems.add(videosToLock.get(i));
                    mediaScanner.scanFile(videosToLock.get(i).path, this);
                    VideoItem item = new VideoItem();
                    // A media id that is not a number throws NumberFormatException. The only
                    // caller, showLockConfirm, catches it, and any later videos in the batch are
                    // then skipped.
                    item.videoId = Long.parseLong(videosToLock.get(i).mediaId);
                    item.path = renamedPath;
                    item.name = new File(renamedPath).getName();
                    privateItems.clear();
                    privateItems = settings.getPrivateVideoList();
                    privateItems.add(item);
                    settings.setPrivateVideoList(privateItems);
                    progressBar.setVisibility(View.VISIBLE);
                    // The runnable is posted with a one-second delay and gets the movedItems list
                    // itself, which later passes of this loop keep adding to.
                    new Handler().postDelayed(new UpdateVideoListRunnable(this, movedItems), 1000L);

                    // The whole folder is reloaded and the adapter rebuilt after each video that
                    // was renamed.
                    loadStorageRoot();
                    moreButton.setOnClickListener(new MoreButtonClickListener(this, 2000L));
                    loadFolderName();
                    loadVideoList();
                    updateListView();
                    FileUtils.showSnackbar(this, recyclerView, "Videos is Locked, watch in at private folder");
                }
            }
        }
    }
    public void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_dialog);
        builder.setMessage(R.string.delete_message);
        // Each selected item's name field holds its full path. Only existing files that are not
        // directories are deleted.
        builder.setPositiveButton(R.string.del, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (selectedVideos.isEmpty()) {
                    Toast.makeText(UmvalVideoActivity.this, "No video selected, no video delete", Toast.LENGTH_SHORT).show();
                } else {
                    for (int selectedIndex = 0; selectedIndex < selectedVideos.size(); selectedIndex++) {
                        String name = ((VideoItem) selectedVideos.get(selectedIndex)).name;
                        try {
                            File videoFile = new File(name);
                            if (videoFile.exists() && !videoFile.isDirectory()) {
                                if (videoFile.delete()) {
                                    mediaScanner.scanFile(name, UmvalVideoActivity.this);
                                    // A one-item copy of the selection entry is passed, so the
                                    // adapter removes just the row that was deleted.
                                    adapter.removeItems(new ArrayList<>(selectedVideos.subList(selectedIndex, selectedIndex + 1)));
                                } else {
                                    // When a direct delete fails, the path is kept. The file is
                                    // then deleted through the granted tree, or, if there is no
                                    // matching grant, after the user picks one.
                                    pendingPath = name;
                                    List<UriPermission> uriPermissions = getContentResolver().getPersistedUriPermissions();
                                    if (uriPermissions.size() <= 0 || !UmvalVideoActivity.this.hasMatchingPermission(uriPermissions)) {
                                        pendingDelete = true;
                                        showSdCardHint();
                                    } else {
                                        deleteViaDocumentTree(UmvalVideoActivity.this, uriPermissions.get(0).getUri(), pendingPath);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Both the delete and the cancel button end selection mode.
                exitActionMode();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                exitActionMode();
            }
        });
        builder.create().show();
    }
    public void deleteViaDocumentTree(Context context, Uri pickedDir, String file) {
        // Walks the tree from the segment at index 3. "/storage/card/Movies/a.mp4" splits into "",
        // "storage", "card", "Movies" and "a.mp4", so "Movies" and then "a.mp4" are looked up,
        // with the picked tree taken as the volume root. A missing segment leaves the document
        // null.
        String[] segments = new File(file).getPath().split("\\/");
        DocumentFile document = DocumentFile.fromTreeUri(context, pickedDir);
        // walk down from the tree root, skipping the storage prefix of the path
        for (int i = 3; i < segments.length; i++) {
            if (document != null) {
                document = document.findFile(segments[i]);
            }
        }
        if (document != null && document.delete()) {
            mediaScanner.scanFile(file, this);
            // the selection may be cleared by now, so the row is found by its path
            ArrayList<VideoItem> deleted = new ArrayList<>();
            for (VideoItem item : displayItems) {
                if (file.equals(item.name)) deleted.add(item);
            }
            adapter.removeItems(deleted);
            // The snackbar reports how many shown rows had that path.
            FileUtils.showSnackbar(this, recyclerView, TextUtils.startBuilder("").append(deleted.size()).append(" video is Deleted").toString());
        }
    }

    public final void lockWithDocumentTree(ArrayList<VideoItem> videosToLock, Uri uri) {
        for (int i = 0; i < videosToLock.size(); i++) {
            // Each video starts again from the tree root and walks down its own path segments,
            // beginning at index 3.
            DocumentFile document = DocumentFile.fromTreeUri(this, uri);
            File currentFile = new File(videosToLock.get(i).path);
            // the media store id, as the plain rename stores it
            long mediaStoreId = Long.parseLong(videosToLock.get(i).mediaId);
            boolean renamed = false;
            String[] segments = currentFile.getPath().split("\\/");
            for (int segmentIndex = 3; segmentIndex < segments.length; segmentIndex++) {
                if (document != null) {
                    document = document.findFile(segments[segmentIndex]);
                }
            }
            if (document != null) {
                // The video is added to movedItems once its document is found, before the rename
                // result is known.
                movedItems.add(videosToLock.get(i));
                currentFile = new File(videosToLock.get(i).path);
                String name = videosToLock.get(i).path;
                String parent = currentFile.getParent();
                renamedPath = new File(parent, TextUtils.startBuilder(".").append(currentFile.getName()).toString()).getPath();
                // A document rename takes only a name, so just the last segment of the dotted
                // path, such as ".a.mp4", is passed.
                if (document.renameTo(renamedPath.substring(renamedPath.lastIndexOf("/") + 1))) {
                    renamed = true;
                }
                if (renamed) {
                    mediaScanner.scanFile(name, this);
                    VideoItem item = new VideoItem();
                    item.videoId = mediaStoreId;
                    item.path = renamedPath;
                    item.name = new File(renamedPath).getName();
                    privateItems.clear();
                    privateItems = settings.getPrivateVideoList();
                    privateItems.add(item);
                    settings.setPrivateVideoList(privateItems);
                    // Unlike the plain rename, this reloads straight from the current folderName,
                    // without reading the intent again.
                    reloadFolderVideos();
                    loadVideoList();
                    updateListView();
                    adapter.notifyDataSetChanged();
                    FileUtils.showSnackbar(this, selectedCountText, "Video is locked");
                }
            }
        }
    }

    public void showPopUp(View v) {

        // The popup is built on a themed context so the PopupMenu style applies. The menu loaded
        // depends on which toolbar button was pressed.
        Context wrapper=new ContextThemeWrapper(this,R.style.PopupMenu);

        PopupMenu popupMenu = new PopupMenu(wrapper,v);
        popupMenu.setOnMenuItemClickListener(this);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        if (v.getId() == R.id.img_toolbarList_more) {

            menuInflater.inflate(R.menu.umvalmenu_list, popupMenu.getMenu());


        } else if (v.getId() == R.id.img_tbVideoList_actionMore) {

            menuInflater.inflate(R.menu.umvalmenu_action, popupMenu.getMenu());

        }
        // shows the popup
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_list_select:
                enterActionMode();
                return true;
            // Selects every shown item, shows the count and rebinds the rows. Unhandled menu items
            // return false.
            case R.id.action_list_action_selectall:
                // Every row is shown checked while hideMode is set.
                hideMode = true;
                selectedVideos.clear();
                selectedVideos.addAll(displayItems);
                selectionCount = selectedVideos.size();
                updateSelectionCount(selectionCount);
                adapter.notifyDataSetChanged();
                return true;
            default:
                return false;
        }
    }
    /**
     * The OK handler locks either the single row p or the current selection. Exceptions are
     * printed, and selection mode ends in every case.
     */
    public void showLockConfirm(final int p) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lock_conform);
        builder.setMessage(R.string.lock_conform_desc);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    if (hideRequested) {
                        hideRequested = false;
                        if (selectedVideos != null) {
                            selectedVideos.clear();
                            selectedVideos.add(displayItems.get(p));
                            lockSelectedVideos(selectedVideos);
                        }
                    } else {
                        if (selectedVideos != null && !selectedVideos.isEmpty()) {
                            lockSelectedVideos(selectedVideos);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exitActionMode();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel dismisses through the field, which showLockConfirm set before showing the
                // dialog.
                lockDialog.dismiss();
                exitActionMode();
            }
        });
        lockDialog = builder.create();
        lockDialog.show();
    }
    public final void showSdCardHint() {
        View promptsView = getLayoutInflater().inflate(R.layout.umvalhint_sdcard_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(promptsView);
        ((TextView) promptsView.findViewById(R.id.tv_sdcard_hint_yes)).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onSingleClick(View view) {
                // Opens the system tree picker with request code 99. onActivityResult matches that
                // code.
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 99);
                hintDialog.dismiss();
            }
        });
        ((TextView) promptsView.findViewById(R.id.tv_sdcard_hint_cancel)).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onSingleClick(View v) {
                // Cancel leaves any pending flag set, so a later picker result still resumes that
                // action.
                UmvalVideoActivity.this.hintDialog.dismiss();
                Toast.makeText(UmvalVideoActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
        hintDialog = builder.create();
        hintDialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 matches the request code used when the tree picker is opened.
        if (resultCode == RESULT_OK && requestCode == 99 && data != null) {
            Uri pickedDir = data.getData();
            // Only a tree that sdCardHelper accepts as the SD card is stored and granted. Any
            // other pick reopens the picker with a prompt.
            if (pickedDir != null && sdCardHelper.isSdCardUri(data.getData())) {
                Uri treeUri = data.getData();
                this.settings.setValidPath(treeUri.toString());
                // The read and write grant is persisted, so later document renames and deletes keep
                // working after a restart.
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Only one pending action is resumed, checked in the order delete, move, lock, and
                // its flag is cleared first.
                if (pendingDelete) {
                    pendingDelete = false;
                    deleteViaDocumentTree(this, pickedDir, pendingPath);
                } else if (pendingMove) {
                    pendingMove = false;
                    lockWithDocumentTree(pendingLockVideos, pickedDir);
                } else if (pendingLock) {
                    pendingLock = false;
                    renameToLockedViaDocument(Uri.parse(settings.getValidPath()), pendingFilePath, pendingName);
                }
            } else if (pickedDir != null) {
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 99);
                FileUtils.showSnackbar(this, this.recyclerView, "please select SDCARD");

            }
        }
    }


    public final File buildLockedFile(String sourcePath, String newBaseName) {
        String[] split = sourcePath.split("\\.");
        // Keeps the text after the last dot as the extension and puts the new base name in front
        // of it, so "/x/Movies/a.b.mp4" with "clip" gives "/x/Movies/clip.mp4". The result is also
        // stored in renamedFile.
        renamedFile = new File(new File(sourcePath).getParent(), TextUtils.concatBuilder(newBaseName, ".").append(split[split.length - 1]).toString());
        return renamedFile;
    }

    /**
     * Walks the granted tree from path segment index 3 to the source document, then renames it in
     * place to the name built by buildLockedFile.
     */
    public final void renameToLockedViaDocument(Uri grantedTreeUri, String sourcePath, String newBaseName) {
        String[] split = new File(sourcePath).getPath().split("\\/");
        DocumentFile document = DocumentFile.fromTreeUri(this, grantedTreeUri);
        for (int i = 3; i < split.length; i++) {
            if (document != null) {
                document = document.findFile(split[i]);
            }
        }
        if (document != null && document.renameTo(buildLockedFile(sourcePath, newBaseName).getName())) {
            // renamedFile holds the value set by buildLockedFile inside the condition above. That
            // call runs only when the document was found, which is the only case that reaches this
            // line.
            mediaScanner.scanFile(renamedFile.getAbsolutePath(), this);
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar is shown, and the runnable posted here runs one second later.
            new Handler().postDelayed(new VideoRenamedRunnable(this), 1000L);
        }
    }
}
