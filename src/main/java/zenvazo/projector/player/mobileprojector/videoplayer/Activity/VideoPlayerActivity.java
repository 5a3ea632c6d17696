/*
 * Shows the device's video folders in a three-column grid built from the videos VideoListLoader
 * reports, with a search mode, a multi-select action mode, a now-playing panel, and delete, lock
 * and rename actions on folders. Setup runs only once read storage permission is held, either in
 * onCreate or in onRequestPermissionsResult, and both run the same sequence: bind views, create
 * data holders, load videos, build the adapter, refresh the panel and prune the duration table.
 * folderNames, folderPaths and folderCounts are parallel lists, so one adapter position indexes
 * all three. Changes on the SD card go through a persisted document-tree grant. When no grant
 * matches the saved URI, the request is parked in flags and pending fields, and onActivityResult
 * resumes it after the tree picker returns with request code 99.
 */
package zenvazo.projector.player.mobileprojector.videoplayer.Activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import ads.AdActivity;

import clicks.DebouncedClickListener;

import database.DurationDatabase;

import androidx.recyclerview.widget.DividerItemDecoration;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import listeners.OptionSelectListener;

import app.media.VideoItem;

import app.player.AppPreferences;
import app.player.VideoListLoader;

import playerlisteners.CancelClickListener;
import playerlisteners.DismissAndRefreshClickListener;
import playerlisteners.DismissClickListener;
import playerlisteners.FolderRefreshClickListener;
import playerlisteners.PopMenuClickListener;
import playerlisteners.RefreshListener;
import playerlisteners.ReloadFolderClickListener;
import playerlisteners.RenameClickListener;
import playerlisteners.RenameFinishedRunnable;
import playerlisteners.SearchTextWatcher;

import utils.FileUtils;
import utils.SdCardChecker;

import ui.videolist.MainListAdapter;
import ui.videolist.VideoGridAdapter;

import app.videomenu.MainOptionsSheet;

import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.documentfile.provider.DocumentFile;
import com.bumptech.glide.Glide;

public class VideoPlayerActivity extends AdActivity implements OptionSelectListener, MainOptionsSheet.MainOptionListener, PopupMenu.OnMenuItemClickListener {

    public ImageView toolbarButton;
    public Toolbar toolbar;
    public RecyclerView videoList;
    /**
     * Storage permission request code. onRequestPermissionsResult checks both this field and the
     * literal 100, so the two must stay equal.
     */
    public int permRequestCode = 100;
    /**
     * Parallel per-folder lists filled by loadVideos: the folder name and the parent directory of
     * that folder's first video share one index.
     */
    public ArrayList<String> folderNames,folderPaths;
    public AppPreferences prefs;
    public ImageView searchOpenButton;
    public ImageView searchBackButton;
    public ImageView searchCloseButton;
    public RelativeLayout toolbarBar;
    public RelativeLayout searchBar;
    public EditText searchEdit;
    public RecyclerView searchList;
    /**
     * True while the search bar is shown. It turns off pull-to-refresh and stops onResume from
     * reloading the list.
     */
    public boolean searchMode;
    public MainListAdapter videoAdapter;
    public TextView noVideoText;
    /**
     * Set false at the end of setup so that the first onResume only flips it, and the list loaded
     * moments earlier is not loaded again.
     */
    public boolean initialized;
    public ProgressBar loadingBar;
    public ImageView thumbView;
    public TextView titleText;
    public TextView durationText;
    public RelativeLayout nowPlayingPanel;
    /**
     * Set by refreshCurrentVideo. exitSearchMode reads it to decide whether to show the
     * now-playing panel again.
     */
    public boolean hasCurrentVideo;
    public boolean actionMode = false;
    public RelativeLayout actionModeBar;
    public TextView selectedCountText;
    public ImageView closeActionButton;
    public ImageView actionMoreButton;
    public VideoGridAdapter searchResultsAdapter;
    public int selectedCount;
    public SwipeRefreshLayout refreshLayout;


    /**
     * Static, so it outlives this activity instance. The hide actions set it true before opening
     * the private folder activity when no pin exists, and the private folder button sets it false.
     */
    public static boolean hideMode ;

    public ImageView hideButton;
    /**
     * Folder paths chosen in action mode. Select-all fills it from folderPaths, exitActionMode
     * clears it, and deleteRecursively hands it to the adapter to drop rows.
     */
    public ArrayList<String> selectedPaths;

    public DividerItemDecoration spacingDecoration;
    public LinearLayout rootContainer;
    public boolean storageGranted;

    /**
     * videoItems holds every loaded video whose file exists. searchResults is indexed by
     * search-row clicks in onItemAction, and onActivityResult locks pendingLockItems once the
     * picker returns.
     */
    public ArrayList<VideoItem> videoItems, searchResults, unusedItems, pendingMoveItems, pendingLockItems, pendingRenameItems;


    public ImageView privateFolderButton;

    public FragmentManager fragmentManager;
    public ArrayList<String> folderCounts;
    /**
     * Static select-all toggle read by the select-all menu item and reset by exitActionMode.
     */
    public static boolean allSelected;
    /**
     * Together with moveSourcePath and pendingFolderPath, this parks a folder move until the tree
     * picker returns, and onActivityResult then calls moveToSdCard.
     */
    public boolean moveRequested;
    public String pendingFolderPath;
    public String moveSourcePath;
    /**
     * Set by lockSelected when no matching SD grant exists, and consumed first in
     * onActivityResult.
     */
    public boolean needSdForRename;
    public ArrayList<database.VideoItem> durationRecords;
    /**
     * The last target built by buildTargetFile. moveToSdCard rescans it after a successful rename.
     */
    public File pendingFile;
    public String renameSourcePath;
    /**
     * Marks an SD delete batch that is waiting on the picker, so the second and later SD paths in
     * one batch only queue up and do not open the picker again.
     */
    public boolean needSdForDelete;
    public String deletePath;
    /**
     * SD paths queued while the picker is open. They are deleted one by one and then cleared in
     * onActivityResult.
     */
    public ArrayList<String> pendingDeletePaths = new ArrayList<>();
    public AlertDialog sdCardDialog;
    public ImageView deleteButton;
    public DurationDatabase durationDb;
    public FileUtils fileUtils;
    public SdCardChecker sdCardChecker;
    /**
     * The dot-prefixed path produced by the latest lock. Each successful lock stores it in the
     * private video list.
     */
    public String newPath;
    /**
     * Third path segment of the first removable storage root, set by findSdCardRoot. It stays null
     * with no SD card, and String.equalsIgnoreCase(null) is false, so deleteVideo then treats
     * every path as phone storage.
     */
    public String storageName;
    /**
     * Holds the result of the latest getRootFolderName call. If canonicalising fails, that method
     * returns the previous value.
     */
    public String rootName;
    /**
     * Counts permission results that arrive with other request codes. Only the first of them shows
     * the rationale snackbar.
     */
    public int permDenialCount = 0;
    public AlertDialog lockDialog;


    /**
     * Builds the storage volume roots from the app-specific external directories by cutting each
     * path at "/Android". For example, "/storage/1A2B-3C4D/Android/data/pkg/files" gives
     * "/storage/1A2B-3C4D". A root is kept if its volume is removable, or if the SECONDARY_STORAGE
     * variable contains it. The array is empty when neither holds.
     */
    public static String[] getExternalStorageRoots(Context context) {
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        ArrayList<String> paths = new ArrayList<>();

        for (File file: context.getExternalFilesDirs(null)) {
            String path = file.getPath().split("/Android")[0];

            boolean addPath = Environment.isExternalStorageRemovable(file);

            if (!addPath && secondaryStorage!=null) {
                addPath = secondaryStorage.contains(path);
            }

            if (addPath) {
                paths.add(path);
            }
        }

        return paths.toArray(new String[0]);
    }

    /**
     * Rebuilds everything from disk. loadVideos refills the lists, setupAdapter makes a new
     * adapter, and refreshCurrentVideo updates the panel.
     */
    public void refreshList(){
        videoList.removeItemDecoration(spacingDecoration);

        loadVideos();

        setupAdapter();
        refreshCurrentVideo();
        try {
            // When there are no folders, setupAdapter returns without making a new adapter, so the
            // notify only runs when at least one folder exists.
            if (folderNames != null) {
                if (!folderNames.isEmpty()) {

                    videoAdapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            e.printStackTrace();

        }

    }



    // Method to prompt user to open SD card storage.
    public final void promptSdCardAccess() {
        // Explains why SD access is needed. Yes opens the tree picker under request code 99, which
        // onActivityResult handles. Cancel leaves action mode and shows a failure toast.
        View dialogView = getLayoutInflater().inflate(zenvazo.projector.player.mobileprojector.R.layout.umvalhint_sdcard_dialog, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        ((TextView) dialogView.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_sdcard_hint_yes)).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 99);
                sdCardDialog.dismiss();

            }
        });

        ((TextView) dialogView.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_sdcard_hint_cancel)).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                sdCardDialog.dismiss();
                exitActionMode();
                Toast.makeText(VideoPlayerActivity.this, "Failed", Toast.LENGTH_SHORT).show();


            }
        });

        sdCardDialog = builder.create();

        sdCardDialog.show();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker does nothing here.
        if (resultCode == RESULT_OK) {
            // Only picker results with code 99 are handled. The branch order means that a parked
            // lock is served first, then a parked delete batch, then a parked move, and only one
            // of them runs per result.
            if (requestCode == 99) {
                if (intent != null) {

                    Uri uri = intent.getData();
                    if (uri != null) {
                        // If the chosen tree is not on the SD card, a snackbar asks again and the
                        // picker reopens. This repeats until an SD tree is picked or the picker is
                        // cancelled.
                        if (sdCardChecker.isSdCardUri(uri)) {

                            Uri u = intent.getData();
                            // The saved URI string is what hasSdPermission later compares the
                            // first persisted grant against. Persisting read and write access
                            // keeps the grant across app restarts.
                            prefs.setValidPath(u.toString());

                            getContentResolver().takePersistableUriPermission(u, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            if(needSdForRename){
                                needSdForRename = false;
                                lockVideos(pendingLockItems,uri);

                            }else if(needSdForDelete){
                                needSdForDelete = false;
                                for (String path : pendingDeletePaths) {
                                    deleteFromSdCard(this, uri, path);
                                }
                                pendingDeletePaths.clear();

                            }else if(moveRequested){
                                moveRequested = false;
                                moveToSdCard(Uri.parse(prefs.getValidPath()),moveSourcePath,pendingFolderPath);

                            }
                        } else {
                            FileUtils.showSnackbar(this, videoList, "Please select SDCARD");
                            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 99);

                        }

                    }
                }
            }
        }


        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M && requestCode == 100) {
            Settings.System.canWrite(this);
        }

    }


    /**
     * Builds a fresh MainListAdapter over the current folder lists. When there are no folders it
     * only swaps the spinner for the empty-state text and keeps the old adapter.
     */
    public final void setupAdapter() {

        try {
            if (folderNames == null || folderNames.isEmpty()) {
                loadingBar.setVisibility(View.GONE);
                noVideoText.setVisibility(View.VISIBLE);
                return;
            }

                noVideoText.setVisibility(View.GONE);
                videoAdapter = new MainListAdapter(VideoPlayerActivity.this,folderNames,folderCounts,0,9);

                        videoList.setAdapter(videoAdapter);

                // The column count here must equal the span returned for view type 1 below, or
                // those rows would not fill the width.
                int col = 3;

                        GridLayoutManager gridManager = new GridLayoutManager(this,col);

                        // section rows take the whole width
                        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                            @Override
                            public int getSpanSize(int s) {
                                switch (videoAdapter.getItemViewType(s)) {
                                    case 1:
                                        return 3;
                                    default:
                                        return 1;
                                }
                            }
                        });
                        videoList.setLayoutManager(gridManager);
                        videoList.setHasFixedSize(true);
                        videoList.setItemAnimator(null);
                        // Item animations are switched off and up to 50 views are cached, so
                        // frequent full notifies (notifyDataSetChanged) do not animate or rebind visible rows.
                        videoList.setItemViewCacheSize(50);

                        // The adapter gets this activity as its listener, so row taps, long
                        // presses and option picks come back to onItemAction, onItemLongClick and
                        // onOptionSelected.
                        videoAdapter.listener = this;
                        loadingBar.setVisibility(View.GONE);


            }catch(Exception e){
                e.printStackTrace();

            }


    }




    @Override
    public void onItemAction(View v, int pos) {
        int id = v.getId();
        if(id==zenvazo.projector.player.mobileprojector.R.id.img_row_more){
            MainOptionsSheet sheet = new MainOptionsSheet();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", pos);
            bundle.putString("name_file", folderNames.get(pos));
            sheet.setArguments(bundle);
            sheet.show(getSupportFragmentManager(), "exampleBottomSheet");
        }else if(id==zenvazo.projector.player.mobileprojector.R.id.cv_roe_main){
            exitActionMode();
            try {
                Intent intent = new Intent(this, UmvalVideoActivity.class);
                intent.putExtra("FROM", "main_page");
                intent.putExtra("mName", folderNames.get(pos));
                startActivityWithAds(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(id==zenvazo.projector.player.mobileprojector.R.id.cv_row_videoList){
            Intent intent = new Intent(this, UmvalPlayerActivity.class );
            intent.putExtra("FROM","main_search");
            intent.putExtra("video_url_search",searchResults.get(pos).path);

            startActivity(intent);
        }

    }

    @Override
    public void onItemLongClick(View v, int pos) {
        // A long press turns on multi-select action mode.
        enterActionMode();
    }

    @Override
    public void onOptionSelected(String option, int pos) {
        if (option.equalsIgnoreCase("for_hide")) {
            if (prefs.getPrivatePin().equalsIgnoreCase("null") && prefs.getPrivatePinConfirm().equalsIgnoreCase("null")) {
                hideMode = true;
                startActivityWithAds(new Intent(this, UmvalPrivateFolderActivity.class));
                Toast.makeText(this, "Please first set the pin!!", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(zenvazo.projector.player.mobileprojector.R.string.lock_conform);
                dialog.setMessage(zenvazo.projector.player.mobileprojector.R.string.lock_conform_desc);
                dialog.setPositiveButton(zenvazo.projector.player.mobileprojector.R.string.ok, new ReloadFolderClickListener(this, pos));
                dialog.setNegativeButton(zenvazo.projector.player.mobileprojector.R.string.cancel, new DismissClickListener(this));
                lockDialog = dialog.create();
                lockDialog.show();
            }
        } else if (option.equalsIgnoreCase("properties_main")) {
            showProperties();
        } else if (option.equalsIgnoreCase("rename_main")) {
            // The dialog's edit field starts with the current folder name. RenameClickListener
            // receives that field and the position.
            String oldName = folderNames.get(pos);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            EditText input = new EditText(this);
            input.setText(oldName);
            dialog.setView(input);
            dialog.setTitle("Rename to");
            dialog.setPositiveButton("Rename", new RenameClickListener(this, input, pos));
            dialog.setNegativeButton(zenvazo.projector.player.mobileprojector.R.string.cancel, new CancelClickListener(this));
            dialog.create().show();
        } else if (option.equalsIgnoreCase("delete_main")) {
            confirmDelete("Bottom", pos);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] results) {
        if (requestCode == permRequestCode) {

            for (String permission : permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(permission)) {
                   showPermissionSnackbar();
                }
            }

            if (requestCode == 100 && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                ensureFolderExists();

            }

            // This mirrors the setup sequence in onCreate step for step. A change to either copy
            // needs the same change here, or the screen will differ depending on when permission
            // was granted.
            if (requestCode == 100 && results.length > 1 && results[1] == PackageManager.PERMISSION_GRANTED) {
                storageGranted = true;
                ensureFolderExists();
                loadingBar = findViewById(zenvazo.projector.player.mobileprojector.R.id.pb_main);
                loadingBar.setVisibility(View.VISIBLE);
                durationDb  = new DurationDatabase(this);
                initialized = false;
                toolbar = findViewById(zenvazo.projector.player.mobileprojector.R.id.tb_main);
                setSupportActionBar(toolbar);
                bindViews();
                initData();
                toolbarButton.setOnClickListener(new PopMenuClickListener(this, 2000L));
                setupListeners();
                loadVideos();
                setupAdapter();
                refreshCurrentVideo();
                removeMissingFromDb();
                refreshLayout.setOnRefreshListener(new RefreshListener(this));
                findSdCardRoot();
                setClickListeners();
            }
        }
        else if(++permDenialCount==1){
            showPermissionSnackbar();
        }
    }

    /**
     * Shows an indefinite snackbar whose OK button calls requestStoragePermission again.
     */
    public final void showPermissionSnackbar() {
        try {
            Snackbar snackbar = Snackbar.make(rootContainer, rootContainer.getResources().getText(zenvazo.projector.player.mobileprojector.R.string.req_perm), BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction("OK", new DebouncedClickListener(1000L) {
                @Override
                public void onDebouncedClick(View v) {
                    requestStoragePermission();
                }
            });
            snackbar.show();
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public  void onBackPressed(){
        if(actionMode){
            exitActionMode();
        } else if (searchMode) {
            exitSearchMode();
        } else {
            try {
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        }
     }

    /**
     * Requests write and read together, but only when write is not yet granted and the system does
     * not want a rationale shown, which is always true before Android M.
     */
    public void requestStoragePermission(){
        int writeSt = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writeSt != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permRequestCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(zenvazo.projector.player.mobileprojector.R.layout.umvalactivity_hdmxplayer_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            rootContainer = findViewById(zenvazo.projector.player.mobileprojector.R.id.rl_container_main);

        int readSt = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean storagePermission = readSt == PackageManager.PERMISSION_GRANTED;

        if(storagePermission) {

            ensureFolderExists();
            storageGranted = true;
            // Setup order matters: the spinner and database exist before loading, bindViews comes
            // before any listener is attached, initData creates the lists and prefs that
            // loadVideos and refreshCurrentVideo use, and removeMissingFromDb must follow
            // loadVideos because it compares against videoItems.
            loadingBar = findViewById(zenvazo.projector.player.mobileprojector.R.id.pb_main);
            loadingBar.setVisibility(View.VISIBLE);
            durationDb  = new DurationDatabase(this);
            initialized = false;
            toolbar = findViewById(zenvazo.projector.player.mobileprojector.R.id.tb_main);
            setSupportActionBar(toolbar);

            bindViews();
            initData();
            toolbarButton.setOnClickListener(new PopMenuClickListener(this, 2000L));
            setupListeners();

            loadVideos();
            setupAdapter();
            refreshCurrentVideo();

            removeMissingFromDb();

            refreshLayout.setOnRefreshListener(new RefreshListener(this));

        //checking sdcard

            findSdCardRoot();
            setClickListeners();
        }else{
            storageGranted = false;
            requestStoragePermission();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!initialized) {
                initialized = true;
            } else if (!searchMode && storageGranted) {
                refreshCurrentVideo();
                refreshList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the query and results and shows the folder list and toolbar again. It then hides the
     * keyboard, restores the panel if a video is current, and refreshes the panel once setup has
     * run.
     */
    public void exitSearchMode(){
        searchMode = false;
        refreshLayout.setEnabled(true);
        searchEdit.setText("");

        if(searchResults!= null){
            searchResults.clear();
        }

        videoList.setVisibility(View.VISIBLE);
        toolbarBar.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view  = getCurrentFocus();
            // When nothing has focus, a fresh view stands in so the keyboard call still has a view
            // to ask for a window token.
            if (view==null) {view = new View(this);}
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch(Exception e){
            e.printStackTrace();

        }
        if(hasCurrentVideo)
            nowPlayingPanel.setVisibility(View.VISIBLE);
        if(initialized)
            refreshCurrentVideo();

    }

    /**
     * Resets the selection state and the counter text, shows the normal toolbar, and redraws all
     * rows so none appears selected.
     */
    public void exitActionMode(){
        allSelected = false;
        selectedCount = 0;
        actionMode = false;
        selectedCountText.setText(zenvazo.projector.player.mobileprojector.R.string.zero_item);
        toolbarBar.setVisibility(View.VISIBLE);
        actionModeBar.setVisibility(View.GONE);
        selectedPaths.clear();
        videoAdapter.notifyDataSetChanged();


    }
    /**
     * Zero uses the string resource. Any other count is formatted, so 3 gives "3  items selected",
     * and MessageFormat adds locale grouping to large numbers, such as 1,200 in English.
     */
    public void updateSelectedCount(int selectedCount){
        if(selectedCount==0){
            try {
                this.selectedCountText.setText(zenvazo.projector.player.mobileprojector.R.string.zero_item);
            }catch(Exception e){
                e.printStackTrace();
                FileUtils.showToast(this,"Some Error Occurs");

            }
        }

        else this.selectedCountText.setText(MessageFormat.format("{0}  items selected", Integer.valueOf(selectedCount)));
    }


    /**
     * Wires the search bar. Opening it enters search mode, turns off pull-to-refresh, hides the
     * toolbar and panel, and asks for the keyboard. Typing is handled by SearchTextWatcher.
     */
    public void setClickListeners() {

        searchOpenButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                searchMode = true;
                refreshLayout.setEnabled(false);
                searchEdit.requestFocus();
                toolbarBar.setVisibility(View.GONE);
                searchBar.setVisibility(View.VISIBLE);
                nowPlayingPanel.setVisibility(View.GONE);
                final EditText txtSearch = searchEdit;

                try {
                    txtSearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(txtSearch, InputMethodManager.SHOW_IMPLICIT);                    }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        searchCloseButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                searchEdit.setText("");
                exitSearchMode();
            }
        });

        searchBackButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                exitSearchMode();
            }
        });

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));


    }


    /**
     * Refuses when there are no folders, checked through folderCounts, which has one entry per
     * folder. Otherwise it shows the action bar and redraws rows for selection.
     */
    public final void enterActionMode(){
        try {
            if (folderCounts.isEmpty()) {
                FileUtils.showToast(this,"No Folder Available");
                return;
            }

            actionMode = true;
            actionModeBar.setVisibility(View.VISIBLE);
            toolbarBar.setVisibility(View.GONE);
            videoAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
            FileUtils.showToast(this,"Some error occur");
        }
    }


    /**
     * The "action" route deletes every selected folder path, and "Bottom" deletes
     * folderPaths[pos]. Both buttons end action mode, and because exitActionMode clears
     * selectedPaths, it has to come after the deletes, which still read that list.
     */
    public void confirmDelete(String action,int pos){


    try {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(zenvazo.projector.player.mobileprojector.R.string.delete_dialog);

            dialog.setMessage(zenvazo.projector.player.mobileprojector.R.string.delete_message);

        dialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // each delete starts with no SD card paths waiting
                needSdForDelete = false;
                pendingDeletePaths.clear();

                if(action.equalsIgnoreCase("action")) {

                    if (selectedPaths.isEmpty()) {
                        Toast.makeText(VideoPlayerActivity.this, "No video selected, no video delete", Toast.LENGTH_SHORT).show();
                    } else {

                        for (int k = 0; k < selectedPaths.size(); k++) {
                            deleteVideo(selectedPaths.get(k));
                        }
                    }
                }else if(action.equalsIgnoreCase("Bottom")){
                    deleteVideo(folderPaths.get(pos));
                }
                exitActionMode();



            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                exitActionMode();

            }
        });

        dialog.create().show();
    }catch(Exception e){
        e.printStackTrace();
    }

    }

    /**
     * Builds a sibling of fullPath with name n in the same parent. For example, "/a/b/Old" with
     * "New" gives "/a/b/New". The result is also stored in pendingFile.
     */
    public final File buildTargetFile(String fullPath, String n) {
        File sourceFile = new File(fullPath);
        String folderPath = sourceFile.getParent();
        pendingFile = new File(folderPath, n);
        return pendingFile;
    }

    /**
     * Only the first persisted grant is checked, and only if it equals the saved SD URI. Without
     * that grant the picker is shown, and lockVideos resumes in onActivityResult.
     */
    public final void lockSelected(ArrayList<VideoItem> list){
        // When the picker is needed, onActivityResult later locks pendingLockItems, not this list.
        List<UriPermission> permissions = this.getContentResolver().getPersistedUriPermissions();

        if(permissions.size() > 0 && hasSdPermission(permissions)){
                lockVideos(list,(permissions.get(0).getUri()));

        } else{
            needSdForRename = true;

            promptSdCardAccess();
        }

    }

    // Hides each video on the SD card by giving it a dot-prefixed name.
    public final void lockVideos(ArrayList<VideoItem> lockList, Uri u) {

        for(int i=0;i<lockList.size();i++) {
            DocumentFile pickedDir = DocumentFile.fromTreeUri(this, u);


            File file = new File(lockList.get(i).path);



            // A duration that is not an integer throws NumberFormatException here, before that
            // item is renamed.
            int duration = Integer.parseInt(lockList.get(i).duration);


            String[] pathParts = file.getPath().split("\\/");


            for (int j = 3; j < pathParts.length; j++) {
                if (pickedDir != null) {
                    pickedDir = pickedDir.findFile(pathParts[j]);
                }

            }


            if (pickedDir != null) {


                File lockSource = new File(lockList.get(i).path);


                String originalPath = lockList.get(i).path;

                File destinationFile = new File(lockSource.getParent(), ".".concat(lockSource.getName()));
                newPath = destinationFile.getPath();


                String hiddenName = newPath.substring(newPath.lastIndexOf("/") + 1);
                // Renaming through the document tree gives the file the dot-prefixed name in the
                // same folder. Only on success is the old path rescanned and the new path
                // recorded.
                if (pickedDir.renameTo(hiddenName)) {

                    fileUtils.scanFile(originalPath, this);


                    database.VideoItem item = new database.VideoItem();
                    item.duration = duration;

                    item.path = newPath;
                    item.name = new File(newPath).getName();
                    // The in-memory list is replaced by the stored private list, the new entry is
                    // appended, and the list is written back. Each successful item triggers its
                    // own refresh.
                    durationRecords.clear();
                    durationRecords = prefs.getPrivateVideoList();

                    durationRecords.add(item);

                    prefs.setPrivateVideoList(durationRecords);


                    FileUtils.showSnackbar(this, videoList, "Folder is locked");
                    scheduleRefresh();
                }
            }
        }
    }



    // Hides each video on internal storage by giving it a dot-prefixed name.
    public final void renameFolders(ArrayList<VideoItem> lockList) {

        for(int i=0;i<lockList.size();i++) {

            boolean success;
            File lockSource = new File(lockList.get(i).path);
            File destinationFile = null;

            if (lockSource.exists()) {
                destinationFile = new File(lockSource.getParent(), ".".concat(lockSource.getName()));
                try {
                    newPath = destinationFile.getPath();

                }catch(Exception e){

                    try {
                        e.printStackTrace();
                        FileUtils.showToast(this,"Some Error Occurs");

                    }catch(Exception e2){
                        e2.printStackTrace();
                        FileUtils.showToast(this,"Some Error Occurs");
                    }

                }
            }
            // destinationFile stays null when the source does not exist, and nothing is renamed.
            success = destinationFile != null && lockSource.renameTo(destinationFile);

            if (success) {

                fileUtils.scanFile(lockList.get(i).path, this);

                database.VideoItem item = new database.VideoItem();
                item.duration = Long.valueOf(lockList.get(i).duration);

                item.path = newPath;
                item.name = new File(newPath).getName();
                durationRecords.clear();
                durationRecords = prefs.getPrivateVideoList();

                durationRecords.add(item);
                prefs.setPrivateVideoList(durationRecords);

                FileUtils.showSnackbar(this, videoList, "Folder is locked");
                scheduleRefresh();

            }
        }
    }


    /**
     * Deletes each duration row whose stored name is not among the current video paths. Rows
     * are matched by name and removed by id, one write connection per row.
     */
    public final void removeMissingFromDb () {
        // Runs after loadVideos, because any row whose name is not among the loaded video paths is
        // removed. With an empty videoItems, every row would go.
        ArrayList<database.VideoItem> list = durationDb.getAll();

        ArrayList<String> listPath = new ArrayList<>();
        ArrayList<String> dbListName = new ArrayList<>();

        for(int i = 0; i<videoItems.size(); i++) {
            listPath.add(videoItems.get(i).path);
        }

        for(int i = 0; i<list.size(); i++) {
            dbListName.add(list.get(i).name);
        }

        for(int i=0;i<dbListName.size();i++){
            if(!listPath.contains(dbListName.get(i)))
            {
                String nameToCompare = dbListName.get(i);
                // The name came from this same list, so the search below finds a row and idToDrop
                // takes that row's id.
                int idToDrop = 0;
                for (database.VideoItem item: list) {
                    if(item.name.equals(nameToCompare))
                    {
                        idToDrop = item.id;
                        break;
                    }
                }
                SQLiteDatabase writableDb = durationDb.getWritableDatabase();
                writableDb.delete("duration_table","id = ?", new String[]{String.valueOf(idToDrop)});
                writableDb.close();
            }
        }

    }

    /**
     * Walks the tree from the root to sourceFolder as lockVideos does, then renames that folder to
     * the name in newFolderPath. For example, ".../Movies/Old" with "Trips" becomes
     * ".../Movies/Trips". On success it rescans the new path, shows the spinner and runs
     * RenameFinishedRunnable after one second.
     */
    public final void moveToSdCard(Uri u, String sourceFolder,String newFolderPath){

                DocumentFile pickedDir = DocumentFile.fromTreeUri(this, u);

                File file = new File(sourceFolder);
                String[] pathParts = file.getPath().split("\\/");

                for (int j = 3; j < pathParts.length; j++) {
                    if (pickedDir != null) {
                        pickedDir = pickedDir.findFile(pathParts[j]);
                    }

                }
                if (pickedDir != null) {

                    // buildTargetFile also sets pendingFile, which the scan below reads.
                    File newFile = buildTargetFile(sourceFolder, newFolderPath);
                    if (pickedDir.renameTo(newFile.getName())) {
                        fileUtils.scanFile(pendingFile.getAbsolutePath(), this);

                        loadingBar.setVisibility(View.VISIBLE);

                        final Handler handler = new Handler();
                        handler.postDelayed(new RenameFinishedRunnable(this), 1000L);

                    } else {
                        FileUtils.showSnackbar(this, videoList, "some Error occurs");
                    }

               }


    }

    /**
     * Walks the tree to fullPath and deletes it; only a deleted folder leaves the list.
     */
    public void deleteFromSdCard(Context context, Uri u, String fullPath){


            try{
                DocumentFile pickedDir = DocumentFile.fromTreeUri(context, u);

                File file = new File(fullPath);
                String[] pathParts = file.getPath().split("\\/");

                // Segments from index 3 are looked up under the tree root. For
                // "/storage/1A2B-3C4D/Movies" that is just "Movies".
                for(int j=3;j< pathParts.length; j++) {
                    if(pickedDir!=null)
                        pickedDir = pickedDir.findFile(pathParts[j]);

                }
                if(pickedDir!=null) {


                    if (pickedDir.delete()) {
                        Toast.makeText(this, "1 Video Is Deleted" , Toast.LENGTH_SHORT).show();

                        //dropping from ui
                        videoAdapter.removeNames(new ArrayList<>(java.util.Collections.singletonList(fullPath)));
                        videoAdapter.notifyDataSetChanged();
                    }
                }


            } catch(Exception e){
                e.printStackTrace();
            }
        }


    /**
     * Picks the storage by comparing the path's second-level root folder with storageName. An SD
     * path uses a matching persisted grant or queues for the picker, and a phone path is deleted
     * directly and then refreshed.
     */
    public final void deleteVideo(String s){


        // For "/storage/1A2B-3C4D/Movies", the parent "/storage/1A2B-3C4D" gives "1A2B-3C4D",
        // which matches storageName and selects sdcard. For "/storage/emulated/0/Movies" the
        // segment is "emulated", which selects phone.
        String path = getRootFolderName(s).equalsIgnoreCase(storageName) ? "sdcard" :"phone";


        if(path.equalsIgnoreCase("sdcard")) {

            deletePath = s;
            List<UriPermission> permissions = this.getContentResolver().getPersistedUriPermissions();

            // Same grant check as lockSelected. Without the SD grant, each path waits and the
            // deletes resume after the picker returns; the picker is asked for once.
            if (permissions.size() > 0 && hasSdPermission(permissions)) {
                    deleteFromSdCard(this, permissions.get(0).getUri(), deletePath);

            } else{
                pendingDeletePaths.add(s);
                // Later SD paths in the same batch only queue, since the picker is already on its
                // way. confirmDelete resets this flag before each batch.
                if (needSdForDelete) return;
                needSdForDelete = true;

                promptSdCardAccess();
            }

        }else{
            deleteRecursively(new File(s));

            scheduleRefresh();

        }

    }

    // Deletes the files below a folder; the folders themselves stay.
    public final void deleteRecursively(File file) {
        // Recurses into every entry of a directory. Each file that is deleted is rescanned, and
        // the adapter drops the selected paths and redraws.
        if(file.isDirectory()) {
            File[] contents = file.listFiles();
            for(File f: contents)
            {
                deleteRecursively(f);
            }
        } else if(file.delete()) {
            fileUtils.scanFile(file.getAbsolutePath(), this);

            videoAdapter.removeNames(selectedPaths);
                                        videoAdapter.notifyDataSetChanged();


        }
    }

    public final void ensureFolderExists () {
        // Creates the hidden ".MyVideoPlayer" directory at the root of external storage. mkdir
        // creates only this last level, and its parent is the storage root.
        String folderPath = Environment.getExternalStorageDirectory() + "/.MyVideoPlayer";
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdir();
        }
    }
    /**
     * The toolbar icon gets the main menu and any other anchor, such as the action-mode more
     * button, gets the action menu. Picks arrive in onMenuItemClick.
     */
    public void showPopMenu(View v) {
        Context themedContext = new ContextThemeWrapper(this, zenvazo.projector.player.mobileprojector.R.style.PopupMenu);
        PopupMenu pop = new PopupMenu(themedContext, v);
        pop.setOnMenuItemClickListener(this);
        MenuInflater inflater = pop.getMenuInflater();
        if (v.getId() == zenvazo.projector.player.mobileprojector.R.id.img_toolbar_main)
            inflater.inflate(zenvazo.projector.player.mobileprojector.R.menu.umvalmenu_main, pop.getMenu());
        else
            inflater.inflate(zenvazo.projector.player.mobileprojector.R.menu.umvalmenu_action_main, pop.getMenu());

        pop.show();
    }

    /**
     * Posting to the refresh layout runs the refresh later on the UI thread, after the current
     * delete or rename code has returned, with the refresh indicator set around the synchronous
     * reload.
     */
    public void scheduleRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                refreshList();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The saved video title is used as a path: it is matched against video paths, fed to Glide and
     * cut to a file name. An empty title leaves the panel as it is.
     */
    public final void refreshCurrentVideo() {

        if (!prefs.getVideoTitle().equalsIgnoreCase("")) {
            hasCurrentVideo = true;

            String path = prefs.getVideoTitle();
            // The first video whose path contains the saved path shows the panel and returns.
            // Every video checked before a match hides it, so with no match the panel ends hidden,
            // and with no videos at all nothing changes.
            for(VideoItem video : videoItems){
                if(video.path != null && video.path.contains(path)){

                    nowPlayingPanel.setVisibility(View.VISIBLE);
                    String fName = new File(prefs.getVideoTitle()).getName();
                    // The title is the file name up to its first dot, so "clip.v2.mp4" shows as
                    // "clip".
                    titleText.setText(fName.substring(0,fName.indexOf(".")));
                    Glide.with(this).load(prefs.getVideoTitle()).into(thumbView);
                    // Progress and total come from the default shared preferences and default to
                    // "00:00", so a fresh install shows "00:00/00:00". Each read also replaces
                    // prefs.preferences with that default instance.
                    String duration = (prefs.preferences = PreferenceManager.getDefaultSharedPreferences(prefs.context))
                            .getString("video_duration", "00:00");
                    String total = (prefs.preferences = PreferenceManager.getDefaultSharedPreferences(prefs.context))
                            .getString("video_total", "00:00");
                    durationText.setText(String.format("%s/%s",duration,total));
                    return;
                }
                hasCurrentVideo = false;
                nowPlayingPanel.setVisibility(View.GONE);

            }

        }

    }
    /**
     * Stores the third segment of the first removable root. For "/storage/1A2B-3C4D" the split
     * gives "", "storage" and "1A2B-3C4D", so storageName becomes "1A2B-3C4D".
     */
    public void findSdCardRoot(){
        if(FileUtils.isSdCardPresent(this)) {
            String[] getExternalStorageRoots = getExternalStorageRoots(this);
            String[] split = getExternalStorageRoots[0].split(Pattern.quote("/"));
            storageName = split[2];
        }

    }
    /**
     * Canonicalising resolves symbolic links, so a path reached through a link is classified by
     * its real location. The third segment of the real parent directory is returned.
     */
    public String getRootFolderName(String s) {
        try {
            File file = new File(s);
            String fileAbsolutePath = file.getCanonicalFile().getParent();
            String[] split = fileAbsolutePath.split(Pattern.quote("/"));


              rootName = split[2];
            }catch(IOException e) {
                e.printStackTrace();
            }

        return rootName;
    }

    /**
     * Only the first persisted grant is compared, as a string, with the saved SD URI. Both callers
     * check that the list is not empty before calling.
     */
    public boolean hasSdPermission(List<UriPermission> uriPermissions) {
        Uri firstGrant = uriPermissions.get(0).getUri();
        return firstGrant.toString().equals(prefs.getValidPath());
    }

    /**
     * Clears all four lists before filling them, so repeated calls do not stack entries. The
     * spinner shown here is hidden again by setupAdapter.
     */
    public void loadVideos() {
        videoItems.clear();
        folderNames.clear();
        folderPaths.clear();
        folderCounts.clear();
        loadingBar.setVisibility(View.VISIBLE);

            new VideoListLoader().loadVideos(this, videoItems);


            // Drops entries whose files are gone. Stepping i back after a removal keeps the next
            // entry, which has shifted into slot i, from being skipped.
            for(int i = 0; i < videoItems.size(); i++){
                if(!new File(videoItems.get(i).path).exists())
                {
                    videoItems.remove(i);
                    i--;
                }
            }


            // Groups by folder name, ignoring case. A folder's path is the parent of the first
            // video seen with that name, so two same-named folders in different places merge into
            // one entry with the first path.
            for(int i = 0; i < videoItems.size(); i++){
                int j = 0;
                for(; j < folderNames.size(); j++){
                    if(folderNames.get(j).equalsIgnoreCase(videoItems.get(i).folderName))
                        break;
                }
                if (j == folderNames.size())
                {
                    folderNames.add(videoItems.get(i).folderName);
                    File file = new File(videoItems.get(i).path);
                    folderPaths.add(String.valueOf(file.getParentFile()));
                }

            }

            // videoCount ends as the number of videos in the folder, as a string; a folder with 3
            // videos gives "3". It is never empty, because every folder name came from at least one
            // video.
            for(String folderName : folderNames){
                String videoCount = "";
                int index = 1;
                for(int i =0 ;i<videoItems.size();i++){
                    if(folderName.equalsIgnoreCase(videoItems.get(i).folderName)){
                        videoCount = String.valueOf(index);
                        index++;
                    }

                }
                folderCounts.add(videoCount);
            }

    }


    /**
     * Creates prefs, the file helpers and every list that loading, selection and locking use. It
     * must run before loadVideos, refreshCurrentVideo or any action.
     */
    public final void initData() {
        fileUtils = new FileUtils();
        videoItems = new ArrayList<>();
        folderNames = new ArrayList<>();
        folderPaths = new ArrayList<>();
        prefs = new AppPreferences(this);
        selectedPaths = new ArrayList<>();
        unusedItems = new ArrayList<>();
        pendingMoveItems = new ArrayList<>();
        durationRecords = new ArrayList<>();
        pendingRenameItems = new ArrayList<>();
        pendingLockItems = new ArrayList<>();
        spacingDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        sdCardChecker = new SdCardChecker();
        folderCounts = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();

        }
    /**
     * Looks up every view the listeners and mode switches use. It must run before setupListeners
     * and setClickListeners.
     */
    public final void bindViews() {

            videoList = findViewById(zenvazo.projector.player.mobileprojector.R.id.rv_main);
            refreshLayout = findViewById(zenvazo.projector.player.mobileprojector.R.id.srl_main);
            toolbarButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_toolbar_main);
            nowPlayingPanel = findViewById(zenvazo.projector.player.mobileprojector.R.id.rl_player);
            titleText = findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_videoTitle_main);
            durationText = findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_duration_main);
            thumbView = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_videoThumb_main);
            noVideoText = findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_main_noVideo);
            actionModeBar = findViewById(zenvazo.projector.player.mobileprojector.R.id.rl_tbMain_actionMode);
            toolbarBar = findViewById(zenvazo.projector.player.mobileprojector.R.id.rl_tbMain);
            actionMoreButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMain_actionMore);
            closeActionButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMainAction_Close);
            deleteButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMain_actionDelete);
            selectedCountText = findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_tbMainSelected);
            searchOpenButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMain_OpenSearch);
            searchBackButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMainSearch_back);
            searchCloseButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMainSearch_close);
            searchBar = findViewById(zenvazo.projector.player.mobileprojector.R.id.rl_tbMainSearch);
            searchEdit = findViewById(zenvazo.projector.player.mobileprojector.R.id.et_tbMainSearch);
            searchList = findViewById(zenvazo.projector.player.mobileprojector.R.id.rv_search_main);
            privateFolderButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMainPrivateFolder);
            hideButton = findViewById(zenvazo.projector.player.mobileprojector.R.id.img_tbMain_hideMultiple);

    }

    public final void setupListeners() {

        nowPlayingPanel.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // If the floating player service is running it is stopped first, and then the
                // player activity opens.
                boolean serviceRunning = false;
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (UmvalFloatingService.class.getName().equals(info.service.getClassName())) {
                        serviceRunning = true;
                        break;
                    }
                }
                if(serviceRunning)
                    stopService(new Intent(VideoPlayerActivity.this, UmvalFloatingService.class));
                startActivity(new Intent(VideoPlayerActivity.this, UmvalPlayerActivity.class));
            }
        });

        deleteButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // The "action" route deletes the selected folders and ignores the position
                // argument.
                confirmDelete("action",0);
            }
        });
        closeActionButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                exitActionMode();
            }
        });


        actionMoreButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                showPopMenu(v);
            }
        });
        privateFolderButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                hideMode = false;
                Intent in = new Intent(VideoPlayerActivity.this,UmvalPrivateFolderActivity.class);
                startActivityWithAds(in);
            }
        });
        hideButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {

                // Uses the same pin check as the hide option in onOptionSelected, but the
                // confirmation here runs FolderRefreshClickListener and
                // DismissAndRefreshClickListener.
                if(prefs.getPrivatePin().equalsIgnoreCase("null") && prefs.getPrivatePinConfirm().equalsIgnoreCase("null")) {
                    hideMode = true;

                    Intent in = new Intent(VideoPlayerActivity.this,UmvalPrivateFolderActivity.class);
                    startActivityWithAds(in);
                    Toast.makeText(VideoPlayerActivity.this,"Please first set the pin!!",Toast.LENGTH_SHORT).show();
                }
                else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(VideoPlayerActivity.this);
                    dialog.setTitle(zenvazo.projector.player.mobileprojector.R.string.lock_conform);
                    dialog.setMessage(zenvazo.projector.player.mobileprojector.R.string.lock_conform_desc);

                    dialog.setPositiveButton("OK", new FolderRefreshClickListener(VideoPlayerActivity.this));

                    dialog.setNegativeButton("Cancel", new DismissAndRefreshClickListener(VideoPlayerActivity.this));

                    lockDialog = dialog.create();
                    lockDialog.show();
                }

            }
        });
    }

    public final void showProperties() {
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){

            case zenvazo.projector.player.mobileprojector.R.id.action_main_:
                enterActionMode();
                return true;

            case zenvazo.projector.player.mobileprojector.R.id.action_list_action_share:

                return true;

            // Select-all toggles. The first press adds every folder path and counts them, so five
            // folders show "5  items selected". The next press removes each path, and because the
            // count was reset to zero above, the text returns to the zero string.
            case zenvazo.projector.player.mobileprojector.R.id.action_list_action_selectall:
                actionMode = true;

                selectedCount = 0;
                if(!allSelected) {
                    allSelected = true;



                    for(int i = 0; i< folderPaths.size(); i++){
                        selectedPaths.add(folderPaths.get(i));
                        selectedCount++;
                        updateSelectedCount(selectedCount);
                        videoAdapter.notifyDataSetChanged();
                    }


                }
                else{
                    allSelected = false;



                    for(int i = 0; i< folderPaths.size(); i++){
                        selectedPaths.remove(folderPaths.get(i));
                        updateSelectedCount(selectedCount);
                        videoAdapter.notifyDataSetChanged();

                    }

                }

                return true;

            default:
                return false;
        }
    }
}
