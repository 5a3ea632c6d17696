/*
 * Plays a video in a floating window drawn over other apps. onCreate inflates the overlay, adds it
 * to the WindowManager at the top left, and attaches a touch handler that drags the window or
 * toggles its controls. onStartCommand reads the video path and start position from the intent,
 * finds the controls, builds a fresh ExoPlayer for that path and wires listener objects that are
 * given this service. progressUpdater copies the position into the seek bar while playing, and
 * saveProgress stores position and percent in DurationDatabase. The preferences service flag is
 * set on create and start and cleared in onDestroy, which also removes the overlay and releases
 * the player.
 */
package zenvazo.projector.player.mobileprojector.videoplayer.classes;

import utils.FileUtils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.player.AppPreferences;
import app.player.FullscreenClickListener;
import app.player.PauseClickListener;
import app.player.PlayClickListener;
import app.player.PlayerEventListener;
import app.player.PlayerLayoutListener;
import app.player.ReturnToPlayerClickListener;
import app.player.SeekBarProgressListener;
import app.player.StopClickListener;
import app.player.VolumeSeekBarListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import zenvazo.projector.player.mobileprojector.R;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;

import database.DurationDatabase;
import database.VideoItem;

public class UmvalFloatingService extends Service {
    public static boolean fromService;
    public SimpleExoPlayer videoPlayer;
    public TrackSelector popupTrackSelector;
    public TextView titleText;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to tell a tap from a
     * hold.
     */
    public long lastTouchTime;
    /**
     * Media stream volume read when a start command arrives, used to place the volume bar.
     */
    public int savedVolume;
    public AudioManager audioManager;
    /**
     * Measured width of the overlay at the time the start command ran.
     */
    public int startX;
    /**
     * Watched percentage from 0 to 100, computed by saveProgress.
     */
    public int progressPercent;
    public int videoPosition;
    /**
     * Read from the "video_duration" extra but used as the playback start position in milliseconds
     * passed to seekTo.
     */
    public long videoDuration;
    /**
     * Path or URI of the video; it names the title from its last path segment and matches database
     * rows by substring.
     */
    public String videoUrl;
    public DataSource.Factory dataSourceFactory;
    public DurationDatabase dbHelper;
    public View view;
    public FrameLayout floatingFrame;
    public ImageView backToActivityButton;
    public ImageView closeButton;
    public ImageView pauseButton;
    public ImageView playButton;
    public ImageView fullscreenButton;
    /**
     * When true, the volume bar layout is shown and hidden together with the controls.
     */
    public boolean hasVolumeControls;
    public LinearLayout layout;
    public PlayerView videoPlayerView;
    public RelativeLayout relativeLayout;
    public RelativeLayout controlLayout;
    public SeekBar seekBar;
    public SeekBar volumeSeekBar;
    public AppPreferences prefs;
    /**
     * Sets the seek bar progress to the position in milliseconds, cast to int, and reposts itself
     * on the seek bar every second. The chain stops as soon as the player is not playing, so it
     * has to be posted again to resume updates.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                UmvalFloatingService umvalFloatingService = UmvalFloatingService.this;
                SimpleExoPlayer videoPlayer = umvalFloatingService.videoPlayer;
                if (videoPlayer != null) {
                    SeekBar seekBar = umvalFloatingService.seekBar;
                    if (seekBar != null && videoPlayer.isPlaying()) {
                        UmvalFloatingService.this.seekBar.setProgress((int) UmvalFloatingService.this.videoPlayer.getCurrentPosition());
                    }
                    if (UmvalFloatingService.this.videoPlayer.isPlaying()) {
                        UmvalFloatingService.this.seekBar.postDelayed(UmvalFloatingService.this.progressUpdater, 1000L);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.showToast(UmvalFloatingService.this.getApplicationContext(), "Some Error Occurs");
            }
        }
    };

    /**
     * Uses the first database row whose path contains videoUrl. That row's name, position and
     * percent are rewritten by id; with no match, a new row is saved. Any failure only prints the
     * trace and shows a toast.
     */
    public void saveProgress() {
        try {
            long currentPosition = this.videoPlayer.getCurrentPosition();
            long duration = this.videoPlayer.getDuration();
            // Both values are cut to whole seconds before dividing; for example 45,300 ms of
            // 90,900 ms gives 45/90*100 = 50. A duration under one second, or not known yet,
            // gives 0.
            this.progressPercent = duration < 1000 ? 0 : Double.valueOf(((double) (int) (currentPosition / 1000)) / (int) (duration / 1000) * 100.0d).intValue();
            Iterator<VideoItem> it = this.dbHelper.getAll().iterator();
            String videoName = null;
            long savedPosition = 0;
            int itemId = 0;
            int savedPercent = 0;
            while (it.hasNext()) {
                VideoItem next = it.next();
                // The match is a substring test: a row path "/v/a.mp4.bak" also matches videoUrl
                // "/v/a.mp4", and the loop stops at the first hit.
                if (next.path != null && next.path.contains(this.videoUrl)) {
                    videoName = this.videoUrl;
                    savedPosition = this.videoPlayer.getCurrentPosition();
                    itemId = next.id;
                    savedPercent = this.progressPercent;
                    break;
                }
            }
            // A matching row is updated; otherwise a new row is inserted.
            if (videoName != null) {
                SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", videoName);
                contentValues.put("duration", Long.valueOf(savedPosition));
                contentValues.put("percentage", Integer.valueOf(savedPercent));
                // The "duration" column receives the playback position in milliseconds, not the
                // video length.
                writableDatabase.update("duration_table", contentValues, "id = ?", new String[]{String.valueOf(itemId)});
                return;
            }
            this.dbHelper.saveDuration(this.videoUrl, this.videoPlayer.getCurrentPosition(), this.progressPercent);
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(getApplicationContext(), "Some error Occurs");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate() {
        super.onCreate();
        try {
            this.dbHelper = new DurationDatabase(getApplicationContext());
            this.prefs = new AppPreferences(getApplicationContext());
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            try {
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.showToast(getApplicationContext(), "Some Error Occurs");
            }
            this.prefs.setServiceEnabled(true);
            // The view is inflated with no parent because it becomes a top-level overlay window
            // whose size comes from layoutParams.
            this.view = LayoutInflater.from(this).inflate(R.layout.floating_service_layout, null);
            // Before API 26 overlays use TYPE_PHONE; from 26 on only TYPE_APPLICATION_OVERLAY is
            // allowed. The window does not take focus and is translucent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else {
                this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            // x and y count from the top-left corner of the screen.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            // The window starts 100 pixels below the top edge, flush with the left edge.
            layoutParams.y = 100;
            WindowManager overlayWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            this.windowManager = overlayWindowManager;
            if (overlayWindowManager != null) {
                // If adding the window fails, for example without overlay permission, the outer
                // catch only prints the trace and shows a toast.
                overlayWindowManager.addView(this.view, this.layoutParams);
            }
            // A short tap toggles the controls, a drag moves the floating window
            this.view.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
                // Pointer and window positions saved at ACTION_DOWN, used as the base for a drag.
                public float downRawX;
                public float downRawY;
                public int startLayoutX;
                public int startLayoutY;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    // DOWN, UP and MOVE are consumed; any other action is not.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_UP) {
                            if (action != MotionEvent.ACTION_MOVE) {
                                return false;
                            }
                            // The window moves by the pointer's offset since DOWN: with the window
                            // at (0, 100), DOWN at raw (300, 500) and MOVE at (340, 480), the
                            // window goes to (40, 80).
                            UmvalFloatingService.this.layoutParams.x = this.startLayoutX + ((int) (motionEvent.getRawX() - this.downRawX));
                            UmvalFloatingService.this.layoutParams.y = this.startLayoutY + ((int) (motionEvent.getRawY() - this.downRawY));
                            UmvalFloatingService umvalFloatingService = UmvalFloatingService.this;
                            umvalFloatingService.windowManager.updateViewLayout(umvalFloatingService.view, umvalFloatingService.layoutParams);
                            return true;
                        }
                        // An UP less than 150 ms after DOWN counts as a tap, however far the
                        // pointer moved. Visible controls are hidden; GONE or INVISIBLE controls
                        // are shown.
                        if (Calendar.getInstance().getTimeInMillis() - UmvalFloatingService.this.lastTouchTime < 150) {
                            UmvalFloatingService service = UmvalFloatingService.this;
                            if (service.controlLayout.getVisibility() != View.GONE && service.controlLayout.getVisibility() == View.VISIBLE) {
                                service.controlLayout.setVisibility(View.GONE);
                                if (service.hasVolumeControls) {
                                    service.layout.setVisibility(View.GONE);
                                }
                            } else {
                                service.controlLayout.setVisibility(View.VISIBLE);
                                if (service.hasVolumeControls) {
                                    service.layout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        return true;
                    }
                    // DOWN stores the time and the starting positions that later MOVE and UP
                    // events use.
                    UmvalFloatingService.this.lastTouchTime = Calendar.getInstance().getTimeInMillis();
                    WindowManager.LayoutParams downLayoutParams = UmvalFloatingService.this.layoutParams;
                    this.startLayoutX = downLayoutParams.x;
                    this.startLayoutY = downLayoutParams.y;
                    this.downRawX = motionEvent.getRawX();
                    this.downRawY = motionEvent.getRawY();
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(getApplicationContext(), "Some error occurs");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            this.prefs.setServiceEnabled(false);
            View view = this.view;
            if (view != null) {
                // The overlay must be removed from the WindowManager, or its window would stay on
                // screen after the service ends.
                this.windowManager.removeView(view);
            }
            SimpleExoPlayer videoPlayer = this.videoPlayer;
            if (videoPlayer != null) {
                // Releasing the player frees its decoders. The references are then cleared so
                // nothing uses the released player.
                videoPlayer.release();
                this.videoPlayer = null;
                this.popupTrackSelector = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(getApplicationContext(), "Some error Occurs");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registers a PlayerLayoutListener, given this service, on the overlay's view tree.
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this));
        this.startX = this.view.getMeasuredWidth();
        this.prefs.setServiceEnabled(true);
        // Without extras, the fields keep earlier values. On the first start they stay null and 0,
        // so new File(null) throws, the outer catch shows a toast, and no player is built.
        if (intent != null && intent.getExtras() != null) {
            this.videoUrl = intent.getStringExtra("video_url");
            this.videoDuration = intent.getLongExtra("video_duration", 0L);
            this.videoPosition = intent.getIntExtra("v_position", 0);
        }
        // The controls are found again from the same overlay view on every start command.
        this.floatingFrame = (FrameLayout) this.view.findViewById(R.id.fl_floating);
        this.videoPlayerView = (PlayerView) this.view.findViewById(R.id.exo_popUp_playerView);
        this.controlLayout = (RelativeLayout) this.view.findViewById(R.id.rl_control_popUp);
        this.relativeLayout = (RelativeLayout) this.view.findViewById(R.id.root_container);
        this.backToActivityButton = (ImageView) this.view.findViewById(R.id.img_backToActivity_popUp);
        this.fullscreenButton = (ImageView) this.view.findViewById(R.id.img_screenSize_popUp);
        this.playButton = (ImageView) this.view.findViewById(R.id.img_play_popUp);
        this.pauseButton = (ImageView) this.view.findViewById(R.id.img_pause_popUp);
        this.closeButton = (ImageView) this.view.findViewById(R.id.img_close_popUp);
        this.titleText = (TextView) this.view.findViewById(R.id.tv_floating_name);
        this.seekBar = (SeekBar) this.view.findViewById(R.id.seek_popUp);
        this.volumeSeekBar = (SeekBar) this.view.findViewById(R.id.seek_volume_popUp);
        this.layout = (LinearLayout) this.view.findViewById(R.id.ll_volume_seek);
        try {
            this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                // The volume bar starts at the current media volume and is left unset when it is 0.
                this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            }
            int volume = this.savedVolume;
            if (volume > 0) {
                this.volumeSeekBar.setProgress(volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.titleText.setText(new File(this.videoUrl).getName());
            // Adaptive selection lets the player choose among the available tracks of the video.
            this.popupTrackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
            this.dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "SongShakes"), new DefaultBandwidthMeter());
            Uri uri = Uri.parse(this.videoUrl);
            // A start command while a video plays replaces that player.
            if (this.videoPlayer != null) this.videoPlayer.release();
            SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(this.popupTrackSelector).build();
            this.videoPlayer = newPlayer;
            this.videoPlayerView.setPlayer(newPlayer);
            SimpleExoPlayer videoPlayer = this.videoPlayer;
            DataSource.Factory factory = this.dataSourceFactory;
            DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory, defaultExtractorsFactory).createMediaSource(MediaItem.fromUri(uri));
            // prepare is told to reset the position, so the seek to the saved start position has
            // to come after it; in the other order, the reset would undo the seek.
            videoPlayer.prepare(mediaSource, true, false);
            this.videoPlayer.seekTo(this.videoDuration);
            // Playback begins on its own once the player has buffered enough.
            this.videoPlayer.setPlayWhenReady(true);
            try {
                SimpleExoPlayer listenedPlayer = this.videoPlayer;
                if (listenedPlayer != null) {
                    // The event and seek bar listeners get this service so they can reach its
                    // player and views.
                    listenedPlayer.addListener(new PlayerEventListener(this));
                }
                this.seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.showToast(getApplicationContext(), "some error Occurs");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(getApplicationContext(), "some error Occurs");
        }
        // The buttons are wired even when building the player failed, since this code sits outside
        // the try blocks.
        this.playButton.setOnClickListener(new PlayClickListener(this, 2000L));
        this.fullscreenButton.setOnClickListener(new FullscreenClickListener(this, 2000L));
        this.backToActivityButton.setOnClickListener(new ReturnToPlayerClickListener(this));
        this.pauseButton.setOnClickListener(new PauseClickListener(this, 2000L));
        this.closeButton.setOnClickListener(new StopClickListener(this, 2000L));
        // The controls start hidden; a short tap on the window shows them.
        this.controlLayout.setVisibility(View.GONE);
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
