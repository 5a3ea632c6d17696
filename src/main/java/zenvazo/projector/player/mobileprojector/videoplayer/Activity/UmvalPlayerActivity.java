/*
 * Plays local video files through ExoPlayer in a full-screen activity, with touch gestures for
 * showing controls, seeking by swipe, and changing brightness or volume by vertical drags.
 * onCreate binds views, builds the preferences and database helpers, and calls handleIntent, which
 * picks the source: a single path from a view intent or search, a list passed in extras, or the
 * list and position kept in shared preferences. preparePlayer, run from onStart or onResume,
 * builds one media source per list entry, then either restores the index and position saved by
 * releasePlayer or lets seekToVideo choose between starting, resuming and asking through
 * ResumeDialog. attachPlayerListeners starts a once-a-second loop that mirrors position into the
 * seek bar and preferences. saveProgress writes position and percentage per path to
 * DurationDatabase before pausing, switching videos, going back or opening the floating player.
 */
package zenvazo.projector.player.mobileprojector.videoplayer.Activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import ads.AdActivity;

import clicks.DebouncedClickListener;

import database.DurationDatabase;
import database.VideoItem;

import app.videomenu.ResumeDialog;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

import androidx.appcompat.app.AlertDialog;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import playerlisteners.FinishDialogClickListener;
import playerlisteners.HideViewsRunnable;
import playerlisteners.ProximitySensorListener;

import app.player.AppPreferences;


import storage.StorageUtils;

import utils.FileUtils;


import androidx.fragment.app.FragmentManager;

public class UmvalPlayerActivity extends AdActivity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, ResumeDialog.ResumeClickListener, ResumeDialog.ResumeDismissListener
{
    /**
     * Position in videoList that the buttons and seekToVideo act on; prev and next move it by one
     * and preparePlayer lowers it when entries before it are removed.
     */
    public int videoIndex;
    public int systemBrightness;
    public PlayerView playerView;
    public AppPreferences appPrefs;
    public ArrayList<VideoItem> videoList;
    public SimpleExoPlayer player;
    /**
     * Window index last reported by the player in onPlayerStateChanged; saveProgress and the
     * stored title use it, so it can differ from videoIndex until the player reports a state
     * change.
     */
    public int playingIndex;
    /**
     * Millisecond position read from the "video_current" preference when the activity starts
     * without extras; onDismissed seeks there.
     */
    public long savedPosition;
    public float touchStartX;
    public float touchStartY;
    public LinearLayout topBar;
    public LinearLayout controlBar;
    public ImageView volumeIcon;
    public LinearLayout volumeContainer;
    public ProgressBar volumeBar;
    public int startVolume;
    public long touchDownTime;
    public RelativeLayout playerRoot;
    public TextView volumeText;
    /**
     * Width in pixels that splits touches into the left (brightness) and right (volume) halves.
     */
    public int screenWidth;
    /**
     * Height in pixels that scales vertical drags: a drag of one third of this height moves
     * brightness or volume across the whole range.
     */
    public float screenHeight;
    public LinearLayout volumeCenterContainer;
    public boolean volumeDrag;
    public boolean rightHalf;
    /**
     * Starts at -1 and becomes the portrait or landscape constant once setupVideoSize learns the
     * video's size.
     */
    public int videoOrientation = -1;
    public ProgressBar loadingBar;
    public Display display;
    public Point screenSize;
    /**
     * Whole-second playback percentage from progressRunnable, written to the database by
     * saveProgress.
     */
    public int progressPercent;
    public boolean fromPopup;
    public ProgressBar brightnessBar;
    public LinearLayout brightnessContainer;
    public Handler hideHandler;
    public Handler controlsHandler;
    public boolean brightnessDrag;
    public ArrayList<VideoItem> allItems;
    public int configOrientation;
    /**
     * Database row id for the current path, set by seekToVideo; 0 means findDurationId found no
     * row.
     */
    public int durationId;
    public String intentPath;
    public AudioManager audioManager;
    public String screenSetting;
    public boolean locked;
    public String searchUrl;
    public boolean fromSearch;
    public LinearLayout brightnessCenter;
    public boolean fromPrivate = false;
    /**
     * Saved percentage for the current video; seekToVideo offers a resume only when it is between
     * 1 and 99.
     */
    public long savedPercentage;
    public boolean rememberChoice;
    /**
     * Brightness at the start of a drag on a 0 to 255 scale, read from the window or the system
     * setting.
     */
    public float savedBrightness;
    public long touchDeltaX;
    public long touchDeltaY;
    /**
     * Snapshot of database rows taken in seekToVideo; saveProgress and resumeFromSaved look up row
     * ids in it rather than rereading the table.
     */
    public ArrayList<VideoItem> durationItems;
    public float downX;
    public float downY;
    public boolean leftHalf;
    public ImageButton screenshotButton;
    public boolean autoOrientation;
    public boolean playWhenReady;
    public ImageButton orientationButton;
    public ImageButton pauseButton;
    public ImageButton playButton;
    public ImageButton prevButton;
    public float upX;
    public float upY;
    /**
     * Time of the previous short tap from SystemClock.elapsedRealtime, compared against a 2000 ms
     * window in onTouch.
     */
    public long lastTouchTime = 0L;
    public ImageButton scaleButton;
    public TextView durationText;
    public SeekBar progressSeek;
    /**
     * Set before a prev or next switch so resumeFromSaved takes the saved position by durationId,
     * then cleared on use.
     */
    public boolean resumeSaved;
    public TextView positionText;
    public String logTag = "zzz";
    public TextView brightnessPercentText;
    public boolean userRotated;
    public ImageButton lockButton;
    public ImageButton nextButton;
    public TextView titleText;
    public ImageButton unlockButton;
    public DurationDatabase durationDb; //db
    public TextView scaleText;
    /**
     * Set only when the activity starts without extras, so the first resume uses the preference
     * position; cleared once used.
     */
    public boolean restoreFromPrefs = false;
    public AlertDialog errorDialog;
    /**
     * Last index for which an automatic move to the next video was handled, so each new index is
     * checked only once.
     */
    public int lastFinishedIndex = -1;
    public ImageView backButton;

    /**
     * Registered in onCreate with a permanent gain request on the music stream and abandoned in
     * onDestroy, so it covers the whole activity; player is null between releasePlayer and
     * preparePlayer, hence the checks.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (player != null) {
                    // On regaining focus the level returns to 1 and playback goes on unless the
                    // user paused it. When ducking is allowed only the level drops to 0.2. Other
                    // focus changes are ignored.
                    player.setVolume(1f);
                    // The play button is visible only after a pause press, so its visibility
                    // stands in for the user's paused state here.
                    player.setPlayWhenReady(playButton.getVisibility() != View.VISIBLE);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (player != null) {
                    player.setVolume(0.2f);
                }
                break;
        }
    };
    public DefaultTrackSelector trackSelector;
    public DataSource.Factory dataSourceFactory;
    /**
     * Set by resumeFromSaved so that onDismissed does not seek again after the dialog closes.
     */
    public boolean resumeHandled;
    /**
     * Set when the dialog's start option is chosen, again so onDismissed skips its own seek.
     */
    public boolean startRequested;
    /**
     * Position kept by releasePlayer for rebuilding; C.TIME_UNSET means the player's default start
     * position.
     */
    public long resumePosition;
    /**
     * Counts scale button presses from 1 to 4; the fourth press returns it to 0.
     */
    public int scaleModeCount = 0;
    /**
     * Window index kept by releasePlayer; -1 tells preparePlayer there is nothing to restore and
     * seekToVideo must choose the start.
     */
    public int resumeIndex;
    public ProximitySensorListener sensorListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umvalactivity_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // All setup steps share this try, so an exception in any one of them skips the steps after
        // it, including sensor registration, and only shows a toast.
        try {
            // The system brightness setting, default 0 when unreadable, also used as the initial
            // brightness bar progress further down.
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
            // Request audio focus for playback
            try {
                AudioManager focusAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                focusAudioManager.requestAudioFocus(focusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request permanent focus.
                        AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
                e.printStackTrace();

            }
            // The order matters: screen size is needed by onTouch, views must be bound before any
            // is touched, and initFields creates appPrefs that restoreBrightness and handleIntent
            // read.
            setupScreenSize();
            bindViews();
            initFields();
            restoreBrightness();
            // Only the value "automatic" (any case) counts; the default "landscape" and any other
            // value leave the orientation button available.
            autoOrientation = PreferenceManager.getDefaultSharedPreferences(this).getString("screen", "landscape").equalsIgnoreCase("automatic");
            if (autoOrientation) {
                orientationButton.setVisibility(View.GONE);
            }
            brightnessBar.setProgress(systemBrightness);
            handleIntent();
            setupClickListeners();
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                // The listener is kept in a field so onDestroy can unregister the same instance;
                // it samples the accelerometer at the UI rate.
                sensorManager.registerListener(sensorListener = new ProximitySensorListener(this),
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            }

            // These defaults make the first preparePlayer take the seekToVideo path because no
            // index has been saved yet.
            playWhenReady = true;
            resumeIndex = -1;
            resumePosition = C.TIME_UNSET;
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(this, "Some Error Occurs");
        }

    }

    public Bitmap screenshot;

    //Player Functions
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            float xPos = event.getX();
            float yPos = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down time comes from the wall clock while lastTouchTime uses
                    // elapsedRealtime; the two are only compared with their own kind.
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    downX = event.getX();
                    downY = event.getY();
                    touchStartX = xPos;
                    touchStartY = yPos;
                    volumeDrag = false;
                    brightnessDrag = false;

                    // With screenWidth 1080, a touch at x 540 or less is on the left half
                    // (brightness) and at x 541 or more on the right half (volume).
                    if (event.getX() <= screenWidth / 2) {
                        leftHalf = true;
                        rightHalf = false;
                    } else {
                        // right half
                        leftHalf = false;
                        rightHalf = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    upY = event.getY();
                    float deltaX = downX - upX;
                    float deltaY = downY - upY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    long touchUpTime = Calendar.getInstance().getTimeInMillis();
                    int swipeDirection = 0;
                    // Every lift hides the brightness and volume overlays, whether the gesture was
                    // a tap, a swipe or a drag.
                    brightnessContainer.setVisibility(View.GONE);
                    brightnessCenter.setVisibility(View.GONE);
                    volumeCenterContainer.setVisibility(View.GONE);
                    volumeContainer.setVisibility(View.GONE);

                    // When vertical movement is at least as large as horizontal the gesture counts
                    // as a possible tap; otherwise it is a horizontal swipe.
                    if (absDeltaX <= absDeltaY) {

                        // a short tap toggles the controls
                        if (touchUpTime - touchDownTime < 150) {
                            // Both branches toggle the controls the same way; within 2000 ms of
                            // the previous tap the handler's pending callbacks are removed first,
                            // dropping any HideViewsRunnable posted earlier.
                            long currentTime = SystemClock.elapsedRealtime();
                            if (currentTime - lastTouchTime < 2000) {
                                if (controlsHandler != null) {
                                    controlsHandler.removeCallbacksAndMessages(null);
                                }
                                if (isControlsVisible()) {

                                    controlBar.setVisibility(View.GONE);
                                    topBar.setVisibility(View.GONE);
                                    orientationButton.setVisibility(View.GONE);
                                } else {
                                    // While locked a tap can hide the controls but never shows
                                    // them again; only the unlock button does.
                                    if (!locked) {
                                        controlBar.setVisibility(View.VISIBLE);
                                        topBar.setVisibility(View.VISIBLE);
                                        if (!autoOrientation) {
                                            orientationButton.setVisibility(View.VISIBLE);

                                        }
                                        // A new HideViewsRunnable is posted 4000 ms ahead each
                                        // time the controls are shown.
                                        controlsHandler.postDelayed(new HideViewsRunnable(this), 4000);
                                    }
                                }
                            } else {
                                if (isControlsVisible()) {

                                    controlBar.setVisibility(View.GONE);
                                    topBar.setVisibility(View.GONE);
                                    orientationButton.setVisibility(View.GONE);
                                } else {
                                    if (!locked) {
                                        controlBar.setVisibility(View.VISIBLE);
                                        topBar.setVisibility(View.VISIBLE);
                                        if (!autoOrientation) {
                                            orientationButton.setVisibility(View.VISIBLE);
                                        }
                                        controlsHandler.postDelayed(new HideViewsRunnable(this), 4000);
                                    }
                                }
                            }

                            lastTouchTime = SystemClock.elapsedRealtime();

                        }
                    } else {
                        // A horizontal swipe must cover more than 160 pixels; a smaller one does
                        // nothing.
                        if (absDeltaX > 160) {
                            if (deltaX > 0) {
                                swipeDirection = 1; // left swipe: rewind
                            } else if (deltaX != 0) {
                                swipeDirection = -1; // right swipe: forward
                            }
                            if (swipeDirection > 0) {
                                // Example: a swipe from x 600 to x 400 gives deltaX 200, so it
                                // rewinds 7000 ms; at position 5000 ms the target would be
                                // negative and no seek happens.
                                int u = (int) player.getCurrentPosition() - 7000;
                                if ((int) player.getCurrentPosition() - 7000 >= 0) {
                                    player.seekTo(u);
                                }

                            } else {
                                if (player != null) {
                                    // Forward seeks 7000 ms only when the target fits inside the
                                    // duration; while the duration is unknown, getDuration returns
                                    // C.TIME_UNSET, a negative value, so no seek happens.
                                    long g = (int) player.getCurrentPosition() + 7000;
                                    if (g <= player.getDuration()) {
                                        player.seekTo(g);
                                    }

                                }

                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // These deltas are measured from the down point and rounded up, and only
                    // decide whether the drag is vertical.
                    touchDeltaX = (long) Math.ceil(event.getX() - downX);
                    touchDeltaY = (long) Math.ceil(event.getY() - downY);
                    float dy = yPos - touchStartY;
                    float travelX = Math.abs(xPos - touchStartX);
                    float travelY = Math.abs(dy);
                    // A drag mode is chosen only while the finger is still within 80 pixels of its
                    // start on both axes and moves more vertically than horizontally; once chosen
                    // it lasts until the next ACTION_DOWN clears both flags.
                    if (!volumeDrag && !brightnessDrag && travelX <= 80 && travelY <= 80) {
                        if (Math.abs(touchDeltaY) > Math.abs(touchDeltaX)) {
                            if (leftHalf) {
                                brightnessDrag = true;
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                float currentBrightness = lp.screenBrightness;
                                // A negative window brightness means the window follows the
                                // system, so the 0 to 255 system setting is the starting point;
                                // otherwise the window's 0 to 1 value is scaled to 255.
                                if (currentBrightness < 0) {
                                    try {
                                        savedBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                    } catch (Settings.SettingNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    savedBrightness = currentBrightness * 255;
                                }
                            } else if (rightHalf) {
                                volumeDrag = true;
                                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            }


                        }

                    }


                    //For Brightness
                    if (brightnessDrag) {
                        // Screen y grows downward, so negating the offset makes an upward drag
                        // brighten.
                        dy = -dy;
                        // Example: screenHeight 2000 and a 200 pixel upward drag give
                        // 200*255*3/2000 = 76.5, truncated to 76; from savedBrightness 100 the
                        // level is 176/255, about 0.69, kept between 0.01 and 1.
                        int brightnessDelta = (int) ((dy * 255 * 3) / screenHeight);
                        WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();

                        float brightnessValue = savedBrightness + brightnessDelta;
                        float brightnessLevel = brightnessValue / 255;
                        if (brightnessLevel >= 1) {
                            windowAttributes.screenBrightness = 1f;
                        } else if (brightnessLevel <= 0) {
                            windowAttributes.screenBrightness = 1f / 100;
                        } else {
                            windowAttributes.screenBrightness = brightnessLevel;
                        }
                        // Stored as "delta//start" so restoreBrightness can rebuild the same level
                        // on the next launch; it is written on every move event.
                        String brightnessSetting = String.valueOf(brightnessDelta) + "//" + String.valueOf(savedBrightness);
                        appPrefs.editor = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).edit();
                        appPrefs.editor.putString("last_bright", brightnessSetting);
                        appPrefs.editor.apply();
                        brightnessContainer.setVisibility(View.VISIBLE);
                        brightnessCenter.setVisibility(View.VISIBLE);
                        // changing LayoutParams
                        getWindow().setAttributes(windowAttributes);


                        // Same example: 100*100/255 is about 39.2 percent, plus 200*3*100/2000 =
                        // 30, gives 69 after truncation, kept between 1 and 100.
                        float percentage = savedBrightness * 100 / 255;
                        float percentDelta = (dy * 3 * 100 / screenHeight);
                        float brightnessPercent = percentDelta + percentage;
                        int percentBright = (int) brightnessPercent;
                        if (percentBright > 100) {
                            percentBright = 100;
                        } else if (percentBright < 1) {
                            percentBright = 1;
                        }
                        brightnessBar.setProgress(percentBright);
                        brightnessPercentText.setText(MessageFormat.format(" {0}", percentBright));
                    }
                    if (volumeDrag) {
                        volumeCenterContainer.setVisibility(View.VISIBLE);
                        int volume;
                        int maxVolume;
                        int volumeStep;
                        int newVolume;
                        int volumePercentage;
                        float volumeTouchY = -dy;
                        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Example: max volume 15, start 5, 200 pixel upward drag on 2000: step
                        // 15*200*3/2000 = 4.5 truncated to 4, so stream volume 9 with flags 0,
                        // meaning no system volume UI.
                        volumeStep = (int) ((maxVolume * volumeTouchY * 3) / screenHeight);
                        newVolume = startVolume + volumeStep;
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                        // Percentage: 5*100/15 = 33 plus the 30 percent drag gives 63, clamped to
                        // 0..100; the same fraction, 0.63, is also applied as the player's own
                        // volume.
                        volume = startVolume * 100 / maxVolume;
                        volumePercentage = (int) (volumeTouchY * 3 * 100 / screenHeight + volume);
                        volumeContainer.setVisibility(View.VISIBLE);
                        if (volumePercentage > 100) {
                            volumePercentage = 100;
                        } else if (volumePercentage < 0) {
                            volumePercentage = 0;
                        }
                        // Below 1 percent the mute icon replaces the volume icon and the number is
                        // hidden.
                        if (volumePercentage < 1) {
                            volumeIcon.setImageResource(R.drawable.ic_volume_mute);
                            volumeText.setVisibility(View.GONE);
                        } else if (volumePercentage >= 1) {
                            volumeIcon.setImageResource(R.drawable.ic_volume);
                            volumeText.setVisibility(View.VISIBLE);
                        }

                        player.setVolume(volumePercentage / 100f);
                        volumeText.setText(MessageFormat.format(" {0}", volumePercentage));
                        volumeBar.setProgress(volumePercentage);


                    }
                    break;
                default:
                    break;
            }
            // Every event is consumed, even after an error, so the player view's own touch
            // handling never runs.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(this, "Some Error Occurs");
        }
        return true;
    }

    // true only when the control bar, the top bar and (unless the screen turns by itself) the
    // orientation button are all shown
    public final boolean isControlsVisible() {
        return (controlBar.getVisibility() != View.GONE
                || topBar.getVisibility() != View.GONE
                || orientationButton.getVisibility() != View.GONE)
                && controlBar.getVisibility() == View.VISIBLE
                && topBar.getVisibility() == View.VISIBLE
                && (autoOrientation || orientationButton.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When Util.SDK_INT is above 23 the player is prepared in onStart. Otherwise onResume prepares
        // it, and onResume also rebuilds whenever the player was released.
        if (Util.SDK_INT > 23) {
            // A release in onStop leaves player null, so this start rebuilds it and the following
            // onResume skips.
            preparePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is let go whenever the activity is no longer visible; its index and position
        // are kept for the rebuild.
        releasePlayer();
    }

    @Override
    public void onResume() {
        // On newer systems this covers a pause without a stop: onPause released the player, so it
        // is rebuilt here.
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayer();
        }
        super.onResume();
    }


    public final void saveProgress() {
        // The table is reread for each save, though the row ids used below come from the
        // durationItems snapshot.
        allItems = durationDb.getAll();// find duration
        if (fromSearch) {
            // The search flag is cleared on the first save, so later saves take the list branch,
            // which finds the search path because preparePlayer appended it to videoList.
            fromSearch = false;
            long position = 0;
            for (VideoItem object : allItems) {
                if (object.path != null) {
                    if (object.path.equals(searchUrl)) {// if item already exist
                        position = player.getCurrentPosition();
                        break;
                    }
                }
            }
            // An empty snapshot means no rows existed when the video started, so a new row is
            // inserted.
            if (durationItems.size() > 0) {
                int durationId = findDurationId(durationItems, videoList.get(playingIndex).path);
                // The row is looked up and written with the path at playingIndex, the video that
                // plays now.
                if (durationId != 0) {
                    String name = videoList.get(playingIndex).path;
                    long duration = player.getCurrentPosition();
                    int id = findDurationId(durationItems, videoList.get(playingIndex).path);
                    int percentage = progressPercent;

                    // Выполняем обновление
                    SQLiteDatabase db = durationDb.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("name", name);
                    values.put("duration", duration);
                    values.put("percentage", percentage);

                    String whereClause = "id = ?";
                    String[] whereArgs = {String.valueOf(id)};

                    db.update(
                            "duration_table",
                            values,
                            whereClause,
                            whereArgs
                    );


                } else {
                    // Если записи нет, сохраняем новую
                    durationDb.saveDuration(
                            searchUrl,
                            player.getCurrentPosition(),
                            progressPercent
                    );
                }
            } else {
                durationDb.saveDuration(
                        searchUrl,
                        player.getCurrentPosition(),
                        progressPercent
                );
            }

        } else {
            // Nothing is saved when the player has been released or the list is empty, which is
            // why onPause saves before releasing.
            if (player != null) {
                if (videoList != null && !videoList.isEmpty()) {
                    long position = 0;
                    for (VideoItem object : allItems) {
                        if (object.path != null) {
                            if (object.path.equals(videoList.get(playingIndex).path)) {// if item already exist
                                position = player.getCurrentPosition();
                                break;
                            }
                        }
                    }
                    if (durationItems.size() > 0) {
                        int durationId = findDurationId(durationItems, videoList.get(playingIndex).path);
                        if (durationId != 0) {
                            String name = videoList.get(playingIndex).path;
                            long duration = player.getCurrentPosition();
                            int id = findDurationId(durationItems, videoList.get(playingIndex).path);
                            int percentage = progressPercent;

                            // Выполняем обновление
                            SQLiteDatabase db = durationDb.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", name);
                            values.put("duration", duration);
                            values.put("percentage", percentage);

                            String whereClause = "id = ?";
                            String[] whereArgs = {String.valueOf(id)};

                            db.update(
                                    "duration_table",
                                    values,
                                    whereClause,
                                    whereArgs
                            );

                        } else {
                            // Если записи нет, сохраняем новую
                            durationDb.saveDuration(
                                    videoList.get(playingIndex).path,
                                    player.getCurrentPosition(),
                                    progressPercent
                            );
                        }
                    } else {
                        durationDb.saveDuration(
                                videoList.get(playingIndex).path,
                                player.getCurrentPosition(),
                                progressPercent
                        );
                    }

                }

            }

        }
    }

    /**
     * Reads the duration column of the row whose id seekToVideo found last.
     */
    public final long getSavedPosition() {
        return durationDb.getItem(durationId).duration;
    }

    @Override
    public void onBackPressed() {
        // Progress is saved before the back dispatcher runs, while the player still exists.
        saveProgress();
        getOnBackPressedDispatcher().onBackPressed();
        // After a launch from the floating service, back saves again, returns to
        // VideoPlayerActivity and clears the service flag. The back dispatcher runs in both
        // cases.
        if (UmvalFloatingService.fromService) {
            saveProgress();

            startActivity(new Intent(this, VideoPlayerActivity.class));

            finish();

            UmvalFloatingService.fromService = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // releasePlayer checks for null, so a second call after onStop does nothing; the sensor
        // and audio focus registrations from onCreate are undone here.
        releasePlayer();
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving first matters: saveProgress reads the player's position, and after releasePlayer
        // the player is null.
        saveProgress();
        releasePlayer();

    }

    public final void handleIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        Uri uri = intent.getData();
        // check for single media intents
        if (Intent.ACTION_VIEW.equals(action) && type != null) {
            if (Intent.ACTION_VIEW.equals(action) && type.startsWith("video/")) {
                intentPath = null;
                // DocumentProvider
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    // ExternalStorageProvider
                    if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                        // Document ids take the form "volume:relative/path"; for example
                        // "primary:Movies/a.mp4" becomes the external storage directory plus
                        // "/Movies/a.mp4".
                        final String docId = DocumentsContract.getDocumentId(uri);
                        final String[] split = docId.split(":");
                        final String storageVolume = split[0];

                        if ("primary".equalsIgnoreCase(storageVolume)) {
                            intentPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                        } else {
                            // For a volume other than primary the base comes from an environment
                            // variable chosen by whether external storage is removable.
                            intentPath = System.getenv(Environment.isExternalStorageRemovable() ? "EXTERNAL_STORAGE" : "SECONDARY_STORAGE") + "/" + split[1];
                        }
                    }
                    // DownloadsProvider
                    else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        final String id = DocumentsContract.getDocumentId(uri);
                        // The downloads id must parse as a long, otherwise no path is found.
                        try {
                            // The document id is appended to the public downloads content URI and
                            // the path is read from its data column.
                            final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                            intentPath = StorageUtils.getDataColumn(this, contentUri, null, null);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // MediaProvider
                    else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // Example: a media id "video:42" queries the video content URI with _id =
                        // 42; an unknown type leaves contentUri null.
                        final String docId = DocumentsContract.getDocumentId(uri);
                        final String[] split = docId.split(":");
                        final String mediaType = split[0];
                        Uri contentUri = null;
                        if ("image".equals(mediaType)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(mediaType)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(mediaType)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }

                        final String selection = "_id=?";
                        final String[] selectionArgs = new String[]{
                                split.length > 1 ? split[1] : null
                        };
                        intentPath = StorageUtils.getDataColumn(this, contentUri, selection, selectionArgs);
                    }
                } // MediaStore (and general)
                else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    // Check for Google Photos
                    if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                        intentPath = uri.getLastPathSegment();
                    } else {
                        intentPath = StorageUtils.getDataColumn(this, uri, null, null);
                    }
                } // File
                else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    intentPath = uri.getPath();
                }

                // Only a resolved path switches to search mode; otherwise videoList stays empty
                // and preparePlayer builds nothing.
                if (intentPath != null) {
                    fromSearch = true;
                    searchUrl = intentPath;
                }
            }

        } else {
            if (getIntent().getExtras() != null) {
                // The "FROM" extra chooses the launch source; each branch reads its own index and
                // list extras.
                String launchSource = getIntent().getStringExtra("FROM");
                if (launchSource != null && launchSource.equalsIgnoreCase("videoList")) {
                    fromPrivate = false;
                    videoIndex = getIntent().getIntExtra("video_position", 0);
                    videoList = getIntent().getParcelableArrayListExtra("video_list");
                    playingIndex = videoIndex;

                } else if (launchSource != null && launchSource.equalsIgnoreCase("popUp")) {
                    // The popUp branch takes the list from preferences and leaves playingIndex at
                    // 0 until the player reports its index.
                    fromPopup = true;
                    fromPrivate = false;
                    videoList = appPrefs.getVideoList();
                    videoIndex = getIntent().getIntExtra("video_position_service", 0);


                } else if (launchSource != null && launchSource.equalsIgnoreCase("main_search")) {
                    fromSearch = true;
                    fromPrivate = false;
                    searchUrl = getIntent().getStringExtra("video_url_search");


                } else if (launchSource != null && launchSource.equalsIgnoreCase("private_list")) {
                    // The private flag makes the title code drop the first character of the file
                    // name.
                    fromPrivate = true;
                    videoIndex = getIntent().getIntExtra("video_position_private", 0);
                    videoList = getIntent().getParcelableArrayListExtra("video_list_private");
                    playingIndex = videoIndex;

                } else {
                    FileUtils.showToast(this, getString(R.string.some_error));
                }
            } else {
                // Without extras the last list, index and position kept in preferences are used,
                // and restoreFromPrefs makes the first resume use that position.
                restoreFromPrefs = true;
                videoIndex = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).getInt("video_position", 0);
                videoList = appPrefs.getVideoList();
                savedPosition = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).getLong("video_current", 0L);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the audio and share items and false for any other item.
        int itemId = item.getItemId();
        if (itemId == R.id.action_audio) {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", 0);
            return true;
        }
        return itemId == R.id.action_share;
    }

    public final void setupScreenSize() {

        // screenWidth comes from the display size and screenHeight from the display metrics; both
        // are divisors in onTouch.
        display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;// Screen Width
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        screenHeight = height;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


    }

    public void setupVideoSize(String path) {
        // The MediaPlayer only supplies the video size for orientation and is released once it has.
        // The listener is attached after prepare(), and a failure to open the path just logs the
        // error and leaves the orientation unchanged.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare() on MediaPlayer is synchronous, so opening the file runs on the calling
            // thread before the listener is attached.
            mediaPlayer.prepare();

            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // A square video counts as landscape because only width less than height gives
                    // portrait.
                    if (width < height) {
                        videoOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else {
                        videoOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    }

                    // The preference is reread here because this callback can run after onCreate
                    // has read it.
                    screenSetting = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).getString("screen", "landscape");

                    if (screenSetting.equalsIgnoreCase("automatic")) { //User prefers to be guided by the accelerometer

                        autoOrientation = true;
                    } else if (screenSetting.equalsIgnoreCase("landscape")) {
                        // Under the landscape setting the screen still follows the video's shape:
                        // a portrait video requests portrait.
                        if (videoOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            Log.d(logTag, "getOrientationFromShared: por" + videoOrientation);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else if (videoOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            Log.d(logTag, "getOrientationFromShared: " + videoOrientation);

                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }

                    }
                    // the size is known, so the player that only measured it is let go
                    mp.release();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public final void hideScaleLabelDelayed() {
        // Each press posts its own hide, so an earlier post can hide the label of a later press
        // before a full second has passed.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                // Скрытие TextView после 1 секунды
                scaleText.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(runnable, 1000); // 1000 миллисекунд = 1 секунда
    }

    public final void playFrom(int index, long position) {
        // The index is a window in the player's timeline and the position is in ms or C.TIME_UNSET
        // for the default start; seekToVideo hid the root, so it is shown here.
        player.seekTo(index, position);
        player.setPlayWhenReady(true);
        playerRoot.setVisibility(View.VISIBLE);
    }

   public final void setupClickListeners() {
        // ===== PLAY =====
        playButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {

                // The button swap also matters to focusListener, which reads the play button's
                // visibility as the paused state.
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);

                if (player != null && !player.getPlayWhenReady()) {
                    player.setPlayWhenReady(true);
                }
            }
        });
        prevButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                if (player != null) {
                    // Switching needs an earlier entry; saveProgress runs first so the video being
                    // left is saved under playingIndex.
                    if (videoIndex > 0) {
                        pauseButton.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                        File file = new File(videoList.get(videoIndex - 1).path);
                        String name = file.getName();
                        // The title first loses the extension and is then replaced by the full
                        // file name, so the full name is what shows; a name without a dot makes
                        // the first call throw.
                        titleText.setText(name.substring(0, name.indexOf(".")));
                        titleText.setText(name);
                        saveProgress();
                        // resumeSaved, the paused seek and the index change prepare seekToVideo,
                        // which picks the final start or shows the dialog for the new video.
                        resumeSaved = true;
                        player.seekTo(videoIndex - 1, C.TIME_UNSET);

                        player.setPlayWhenReady(false);
                        videoIndex -= 1;
                        seekToVideo();

                    }
                }
            }
        });
        // ===== PAUSE =====
        pauseButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);

                if (player != null && player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    // hideHandler only ever has its callbacks cleared here; it is created in
                    // initFields.
                    if (hideHandler != null) {
                        hideHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
        });
        // ===== NEXT =====
        nextButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                if (videoList != null && player != null) {
                    // The last index is videoList.size() - 1, so no move happens past the end.
                    if (videoIndex < videoList.size() - 1) {
                        pauseButton.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                        File file = new File(videoList.get(videoIndex + 1).path);
                        String name = file.getName();// get file name
                        titleText.setText(name.substring(0, name.indexOf(".")));
                        titleText.setText(name);// set title
                        saveProgress();// save progress in database

                        resumeSaved = true;
                        player.seekTo(videoIndex + 1, C.TIME_UNSET);

                        player.setPlayWhenReady(false);
                        videoIndex += 1;
                        seekToVideo();
                    }
                }
            }
        });

        // ------------------ ROOTVIEW ------------------

        playerView.setOnTouchListener(this);

        // ------------------ SCREENSHOT ------------------

        screenshotButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // create bitmap screen capture
                View captureView = playerRoot;// take container
                // The bitmap matches the root view's size and is filled by drawing the view
                // hierarchy onto a canvas.
                Bitmap capturedBitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(capturedBitmap);
                captureView.draw(canvas);

                screenshot = capturedBitmap;
                // This first message appears before saving is attempted.
                Toast.makeText(getApplicationContext(), "Screenshot captured..!",
                        Toast.LENGTH_LONG).show();
                try {
                    if (screenshot != null) {
                        saveScreenshot(screenshot);
                    }
                    // This message appears only when no IOException escapes, and saveScreenshot
                    // passes its write errors on.
                    Toast.makeText(getApplicationContext(), "Screenshot saved..!",
                            Toast.LENGTH_LONG).show();


                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });


        // ------------------ SCALE ------------------
        scaleButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // Each press moves the mode counter through 1 to 4. The counter resets to 0 after
                // the fourth press, so the cycle repeats as fill, fixed height, zoom, then fixed
                // width.
                scaleModeCount++;
                // Press 1 fills, press 2 fixes height, press 3 zooms, press 4 fixes width and
                // resets the counter.
                if (scaleModeCount == 1) {// fill
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    scaleText.setVisibility(View.VISIBLE);// set show video scale
                    scaleText.setText(R.string.scale_fill);
                    hideScaleLabelDelayed();
                } else if (scaleModeCount == 2) {// fixed height
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_crop);
                    hideScaleLabelDelayed();
                } else if (scaleModeCount == 3) {// zoom
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    // switch video renderers to scale-to-fit-with-cropping
                    player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_stretch);
                    hideScaleLabelDelayed();
                } else if (scaleModeCount != 4) {
                    try {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        scaleText.setVisibility(View.VISIBLE);
                        scaleText.setText(R.string.scale_FIT);
                        hideScaleLabelDelayed();
                        scaleModeCount = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                        FileUtils.showToast(UmvalPlayerActivity.this, "Some Error Occurs");
                    }
                } else {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_FIT);
                    hideScaleLabelDelayed();
                    scaleModeCount = 0;
                }
            }
        });

        // ------------------ ROTATION ------------------

        orientationButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                //Rotate the player
                configOrientation = getResources().getConfiguration().orientation;
                userRotated = true;
                if (configOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // ========== SEEKBAR ==========

        progressSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                //Skip to respected position in player
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
// ========== LOCK ==========

        lockButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {

                //locking the player
                playerView.setEnabled(false);
                unlockButton.setVisibility(View.VISIBLE);
                locked = true;
                topBar.setVisibility(View.GONE);
                controlBar.setVisibility(View.GONE);
                lockButton.setImageResource(R.drawable.ic_lock);
                orientationButton.setVisibility(View.GONE);
            }
        });
        unlockButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                //Unlocking the player
                playerView.setEnabled(true);
                unlockButton.setVisibility(View.GONE);
                locked = false;
                topBar.setVisibility(View.VISIBLE);
                controlBar.setVisibility(View.VISIBLE);
                orientationButton.setVisibility(View.VISIBLE);
            }
        });
        backButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // Goes through the same path as the system back, so progress is saved first.
                onBackPressed();
            }
        });
        // ------------------ POPUP ------------------
        // Hands the playing video, its position and its index to the floating player and closes.
        findViewById(R.id.imb_popup).setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                saveProgress();
                // In search mode preparePlayer appended the search item last, so it sits at size -
                // 1; otherwise the player's current window is used.
                int index = fromSearch ? videoList.size() - 1 : player.getCurrentWindowIndex();
                Intent popup = new Intent(UmvalPlayerActivity.this, UmvalFloatingService.class);
                popup.putExtra("video_url", videoList.get(index).path);
                popup.putExtra("video_duration", player.getCurrentPosition());
                popup.putExtra("v_position", index);
                startService(popup);
                finish();
            }
        });

    }

    public final void initFields()// Initializing
    {


        // appPrefs must exist before restoreBrightness and handleIntent run; the empty list is
        // replaced when handleIntent reads a list.
        appPrefs = new AppPreferences(this);
        videoList = new ArrayList<>();
        durationDb = new DurationDatabase(this);
        allItems = new ArrayList<>();
        // Both handlers are bound to the main thread's looper because they are created during
        // onCreate.
        hideHandler = new Handler();

        controlsHandler = new Handler();

    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long totalSum = 0;

            try {
                if (player != null) {
                    // Nothing is updated while playback is paused; positions and percentage keep
                    // their last values.
                    if (progressSeek != null && player.getPlayWhenReady()) {
                        totalSum = player.getDuration();

                        long pos = player.getCurrentPosition();
                        // handle time
                        appPrefs.editor = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).edit();
                        appPrefs.editor.putLong("video_current", pos);
                        appPrefs.editor.commit();
                        positionText.setText(formatTime(pos));
                        durationText.setText(formatTime(totalSum));
                        // The position in ms is cast to int to fit the seek bar, whose max is the
                        // duration in ms.
                        progressSeek.setProgress((int) player.getCurrentPosition());

                        String formattedTotal = formatTime(totalSum);
                        appPrefs.editor = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).edit();
                        appPrefs.editor.putString("video_total", formattedTotal);
                        appPrefs.editor.commit();

                        String formattedPos = formatTime(pos);
                        appPrefs.editor = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).edit();
                        appPrefs.editor.putString("video_duration", formattedPos);
                        appPrefs.editor.commit();


                        // The percentage is computed from whole seconds. At 90 s of 600 s,
                        // 90/600*100 = 15. When the duration is under one second finalSum is 0
                        // and the percentage is 0.
                        int finalSum = (int) (totalSum / 1000);
                        int finalPos = (int) (pos / 1000);
                        double x = (double) finalPos / finalSum * 100;

                        progressPercent = finalSum > 0 ? ((Double) x).intValue() : 0;

                    }

                    // The runnable reposts itself every 1000 ms only while player.getPlayWhenReady() is true.
                    // Once it is false the loop stops, and it is restarted from the
                    // onPlayerStateChanged callback when the player is ready.
                    if (player.getPlayWhenReady()) {
                        // The post goes through the seek bar's handler, so the loop runs on the
                        // main thread.
                        progressSeek.postDelayed(progressRunnable,
                                1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.showToast(UmvalPlayerActivity.this, "Some Error Occurs");
            }
        }

    };

    //Utility methods
    public String formatTime(long time) {
        // Example: 3,725,000 ms gives 1 hour, remainder 125,000, 2 minutes and 5 seconds, shown as
        // "1:2:05"; 90,500 ms gives "1:30" with no hour part.
        int hours = (int) (time / 3600000);
        long remainder = time % 3600000;
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000 / 1000);

        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(":");
        }
        sb.append(minutes).append(":");
        // Only seconds are padded to two digits; minutes are not.
        if (seconds < 10) {
            sb.append("0").append(seconds);
        } else {
            sb.append("").append(seconds);
        }
        return sb.toString();
    }


    public final void seekToVideo() {
        // The root stays hidden until a start position is chosen; in the dialog case it stays
        // hidden until a dialog choice or dismissal.
        playerRoot.setVisibility(View.INVISIBLE);
        String path = null;
        // The snapshot is refreshed here and reused by saveProgress and resumeFromSaved for this
        // video.
        durationItems = durationDb.getAll();// find duration
        if (fromSearch) {
            durationId = findDurationId(durationItems, searchUrl);
            path = searchUrl;
        } else {
            if (videoList != null && !videoList.isEmpty()) {
                path = videoList.get(videoIndex).path;// get video current index
                durationId = findDurationId(durationItems, path);// get duration Id
            }
        }
        // A zero id means findDurationId found no row, so the percentage is 0 and the video starts
        // from the beginning.
        if (durationId != 0) {
            savedPercentage = durationDb.getItem(durationId).percentage;// get duration percentage
        } else {
            savedPercentage = 0;
        }
        // Example: 40 percent offers a resume, while 0 or 100 plays from the start.
        if (savedPercentage > 0 && savedPercentage < 100) { //there's a saved percentage for the video
            // A launch from the floating player resumes without consulting the default option.
            if (getIntent().getExtras() != null) {
                String action = getIntent().getStringExtra("FROM");
                if (action != null && action.equalsIgnoreCase("popUp")) {
                    resumeFromSaved();
                    return;
                }
            }
            // The stored option "start" plays from the beginning, "resume" seeks to the saved
            // position, and "Ask" shows the dialog.
            String defaultOption = appPrefs.getDefaultOption(); //get the stored default option for launching videos
            if (defaultOption.equalsIgnoreCase("start")) {//User wants the video to be launched from start
                if (player != null) {
                    player.seekTo(videoIndex, C.TIME_UNSET);
                    player.setPlayWhenReady(true);
                    playerRoot.setVisibility(View.VISIBLE);
                }
            } else if (defaultOption.equalsIgnoreCase("resume")) {//User wants the video to be launched from where they last stopped it
                resumeFromSaved();
            } else if (defaultOption.equalsIgnoreCase("Ask")) { // open dialog to ask whether user wants to resume from last position
                Bundle bundle = new Bundle();
                String name;
                if (fromPrivate) {
                    File file = new File(path);
                    // Private file names lose their first character, as in attachPlayerListeners;
                    // the dialog title is the name up to its first dot.
                    name = file.getName().substring(1); // get video name
                } else {
                    File playingFile = new File(videoList.get(videoIndex).path);
                    name = playingFile.getName();
                }
                bundle.putString("video_title", name.substring(0, name.indexOf(".")));
                FragmentManager fm = getSupportFragmentManager();
                ResumeDialog resumeDialog = new ResumeDialog();
                resumeDialog.setArguments(bundle);
                resumeDialog.show(fm, "dialog_resume");
            }
        } else {
            // Without a partial saved percentage the video starts at its default position.
            player.seekTo(videoIndex, C.TIME_UNSET);
            player.setPlayWhenReady(true);
            playerRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == R.id.tv_res_resume_dialog) {// resume from the saved position
            // The checkbox must be ticked before this click for the choice to become the default
            // option.
            if (rememberChoice) {
                appPrefs.setDefaultOption("resume");
            }
            resumeFromSaved();
        } else if (view.getId() == R.id.tv_start_resume_dialog) { // video start from beginning
            if (rememberChoice) {
                appPrefs.setDefaultOption("start");
            }
            // startRequested stops onDismissed from seeking again when the dialog closes.
            startRequested = true;
            playFrom(videoIndex, C.TIME_UNSET);
        } else if (view.getId() == R.id.cb_resume_dialog) {
            CheckBox checkBox = (CheckBox) view;
            if (checkBox.isChecked()) {// remember the choice as the default option
                rememberChoice = true;
            } else {
                rememberChoice = false;
            }

        }
    }

    @Override
    public void onDismissed(String tag) {
        // This runs only when the dialog closes with no option taken: a preference launch seeks to
        // the stored position, any other to the start.
        if (!resumeHandled && !startRequested) {
            if (restoreFromPrefs) {
                restoreFromPrefs = false;
                if (player != null) {
                    player.seekTo(videoIndex, savedPosition);// seek to the position stored in the preferences
                    player.setPlayWhenReady(true);// video player play when ui ready
                    playerRoot.setVisibility(View.VISIBLE);
                }
            } else {
                if (player != null) {// player is not null
                    player.seekTo(videoIndex, C.TIME_UNSET);// seek to the start of the video
                    player.setPlayWhenReady(true);// video player play when ui ready
                    playerRoot.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    public final void resumeFromSaved() {
        // Marking the resume handled here keeps onDismissed from seeking a second time.
        resumeHandled = true;

        // Sources are checked in order: preference restore, a prev or next switch, a popup launch,
        // search mode, then a lookup in the current list.
        if (restoreFromPrefs) {
            restoreFromPrefs = false;
            playFrom(videoIndex, (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).getLong("video_current", 0L));
        } else if (resumeSaved) {
            resumeSaved = false;
            playFrom(videoIndex, getSavedPosition());
        } else if (fromPopup) {
            fromPopup = false;
            playFrom(videoIndex, getSavedPosition());
        } else if (fromSearch) {
            // In search mode videoIndex stays 0, matching the single source built by
            // preparePlayer.
            playFrom(videoIndex, getSavedPosition());
        } else if (videoList != null && !videoList.isEmpty()) {
            // When the lookup fails the video plays from the start.
            try {
                // look up the saved position of the current video
                int durationIdLocal = findDurationId(durationItems, videoList.get(videoIndex).path);
                playFrom(videoIndex, durationDb.getItem(durationIdLocal).duration);
            } catch (RuntimeException e) {
                e.printStackTrace();
                playFrom(videoIndex, 0);
            }
        }
    }

    public int findDurationId(ArrayList<VideoItem> itemsList, String searchUrl) {
        // Returns the first row whose path equals the given one, or 0 when none does, so 0 serves
        // as the marker for no row; for example rows with paths a and b and ids 3 and 7 give 7 for
        // b.
        int id = 0;
        for (VideoItem object : itemsList) {// find duration for videoUrl
            if (object.path.equals(searchUrl)) {
                id = object.id;// get duration id
                break;
            }
        }
        return id;  // get duration id
    }

    public final void restoreBrightness() { // restored  brightness
        // Runs only when the "remember_bright" preference is true.
        if ((appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).getBoolean("remember_bright", false)) {
            String storedBrightness = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).getString("last_bright", "");
            // Example: "76//100.0" splits into 76 and 100.0, giving (100 + 76)/255, about 0.69;
            // the empty default yields one part and is skipped.
            String[] brightnessParts = storedBrightness.split(Pattern.quote("//"));
            if (brightnessParts.length == 2) {
                float startBrightness = Float.valueOf(brightnessParts[1]);
                int brightnessShift = Integer.valueOf(brightnessParts[0]);
                WindowManager.LayoutParams restoredAttributes = getWindow().getAttributes();
                float brightnessValue = startBrightness + brightnessShift;
                float restoredLevel = brightnessValue / 255; // setting float value
                // The same clamping as the drag keeps the level between 0.01 and 1.
                if (restoredLevel >= 1) restoredAttributes.screenBrightness = 1f;
                else if (restoredLevel <= 0) restoredAttributes.screenBrightness = 1f / 100;
                else restoredAttributes.screenBrightness = restoredLevel;
                getWindow().setAttributes(restoredAttributes);
            }
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            // The play flag, index and position are kept so preparePlayer can rebuild at the same
            // spot. The position is clamped to at least 0, and the constant is stored when
            // player.isCurrentWindowSeekable() is false.
            playWhenReady = player.getPlayWhenReady();
            resumeIndex = player.getCurrentWindowIndex();
            resumePosition = player.isCurrentWindowSeekable()
                    ? Math.max(0, player.getCurrentPosition())
                    : C.TIME_UNSET;
            // Nulling the field after release is what lets onResume detect that a rebuild is
            // needed.
            player.release();
            player = null;
        }
    }

    public final void preparePlayer() {
        //Start playing the video
        if (fromSearch) {
            MediaSource mediaSource;
            // createPlayerFactory must run before createMediaSource, which reads
            // dataSourceFactory.
            createPlayerFactory();
            if (searchUrl != null) {

                setupVideoSize(searchUrl);
                mediaSource = createMediaSource(Uri.parse(searchUrl));//set source
                player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();//set player
                playerView.setPlayer(player);// set player on playerView
                VideoItem item = new VideoItem();
                item.url = searchUrl;// set path to video item
                item.path = searchUrl;
                // The search path becomes a list entry so saveProgress, the popup button and the
                // title code can read it through videoList.
                videoList.add(item);
                appPrefs.setVideoList(videoList);
                // The second argument resets to the default position and the third keeps the
                // player state; seekToVideo then picks the real start.
                player.prepare(mediaSource, true, false);
                seekToVideo();
                attachPlayerListeners();
            }
        } else {
            if (videoList != null && !videoList.isEmpty()) {
                try {
                    // Entries with type 2 or 3 are dropped only when the list has more than one
                    // entry.
                    if (videoList != null && videoList.size() > 1) {// if list > 1 item
                        for (int i = 0; i < videoList.size(); i++) { // remove url item
                            if (videoList.get(i).type == 2) {
                                videoList.remove(i);
                                // Stepping i back re-examines the entry that moved into the
                                // removed slot, and lowering videoIndex keeps it on the same
                                // video; for example [A(type 2), B, C] with videoIndex 2 becomes
                                // [B, C] with videoIndex 1, still C.
                                if (i < videoIndex) videoIndex--;
                                i--;
                            } else if (videoList.get(i).type == 3) {
                                videoList.remove(i);
                                if (i < videoIndex) videoIndex--;
                                i--;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Some error occurs remove", Toast.LENGTH_SHORT).show();
                }
                MediaSource mediaSource;
                createPlayerFactory();
                // One source is built per list entry from its path, and the entry order is the
                // index order used by videoIndex and player.getCurrentWindowIndex().
                MediaSource[] mediaSources = new MediaSource[videoList.size()];//set array/list
                // The filtered list is stored so a later launch without extras sees the same
                // order.
                appPrefs.setVideoList(videoList);
                setupVideoSize(videoList.get(videoIndex).path);
                for (int i = 0; i < videoList.size(); i++) {//for add items
                    mediaSources[i] = createMediaSource(Uri.parse(videoList.get(i).path));
                }
                // A single source is used as it is. Two or more are passed together to a ConcatenatingMediaSource.
                if (mediaSources.length == 1) {
                    mediaSource = mediaSources[0];
                } else {
                    mediaSource = new ConcatenatingMediaSource(mediaSources);
                }
                player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build(); //set player
                playerView.setPlayer(player);// set player in playerView
                // A kept index means the player was released earlier in this activity's life, so
                // it resumes where it was and seekToVideo, with its dialog, is skipped.
                final boolean haveStartPosition = resumeIndex != -1;
                if (haveStartPosition) {
                    // Seeking before prepare applies the position as the starting point of the new
                    // source.
                    player.seekTo(resumeIndex, resumePosition);
                    player.prepare(mediaSource, false, false);
                    player.setPlayWhenReady(playWhenReady);
                    attachPlayerListeners();
                } else {
                    player.prepare(mediaSource, false, false);
                    seekToVideo();
                    attachPlayerListeners();
                }

            }
        }
    }

    public final void createPlayerFactory() {
        // A new selector and data source factory are built on each prepare; the factory uses a
        // user agent string and a bandwidth meter.
        trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
        dataSourceFactory = new DefaultDataSourceFactory(UmvalPlayerActivity.this, Util.getUserAgent(this, "SongShakes"), new DefaultBandwidthMeter());
    }

    public final MediaSource createMediaSource(Uri uri) {
        DataSource.Factory factory = dataSourceFactory;
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Each path becomes a progressive source read through the current dataSourceFactory with
        // the default extractors.
        return new ProgressiveMediaSource.Factory(factory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    public final void attachPlayerListeners() {
        try {
            //Adding EventListeners
            if (player != null) {
                String name;
                if (fromSearch) {
                    // Titles are the file name up to its first dot; a name without one makes
                    // substring throw, and the catch below shows a toast before any listener is
                    // added.
                    File searchFile = new File(searchUrl);
                    name = searchFile.getName();
                    titleText.setText(name.substring(0, name.indexOf(".")));
                } else {
                    if (fromPrivate) {
                        // The private flag is cleared after the first title, so later calls show
                        // the name with its first character kept.
                        fromPrivate = false;
                        File file = new File(videoList.get(videoIndex).path);
                        name = file.getName();
                        String trimmedName = name.substring(1);
                        titleText.setText(trimmedName.substring(0, trimmedName.indexOf(".")));
                    } else {
                        File playingFile = new File(videoList.get(videoIndex).path);
                        name = playingFile.getName();
                        titleText.setText(name.substring(0, name.indexOf(".")));
                    }
                }
                player.addListener(
                        new Player.EventListener() {

                            @Override
                            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                                // Ready removes the loading bar, sets the seek range to the
                                // duration in ms and starts the once-a-second progress loop. Ended
                                // closes the activity.
                                if (playbackState == Player.STATE_READY) {
                                    // The duration is logged when the player becomes ready.
                                    Log.e("----playerready", "" + player.getDuration());

                                }
                                // The index is stored on every state change, whatever the state, so
                                // the preferences always hold the last reported index.
                                playingIndex = player.getCurrentWindowIndex();
                                // store the current index
                                appPrefs.editor = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).edit();
                                appPrefs.editor.putInt("video_position", playingIndex);
                                appPrefs.editor.commit();
                                if (fromSearch) {
                                    appPrefs.setVideoTitle(searchUrl);
                                } else {
                                    if (videoList != null && !videoList.isEmpty()) {
                                        // playingIndex comes from the player, so the stored title
                                        // follows the video actually playing.
                                        appPrefs.setVideoTitle(videoList.get(playingIndex).path);
                                    }
                                }
                                if (playbackState == Player.STATE_READY) {
                                    loadingBar.setVisibility(View.GONE);
                                    progressSeek.setMax((int) player.getDuration());
                                    progressSeek.postDelayed(progressRunnable, 1000);
                                } else if (playbackState == Player.STATE_ENDED) {
                                    // When the last source ends, the activity closes.
                                    finish();
                                    loadingBar.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onPositionDiscontinuity(int reason) {
                                int newIndex = player.getCurrentWindowIndex();

                                // For an automatic move to the next video the check runs once
                                // per new index. When "next_auto_setting" is false (it defaults
                                // to true) the activity finishes instead of moving on.
                                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {

                                    if (newIndex != lastFinishedIndex) {
                                        // close the player unless the next video should start automatically
                                        if (!(appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(appPrefs.context)).getBoolean("next_auto_setting", true)) {
                                            finish();
                                        }
                                        // The index is recorded whether or not the activity
                                        // finishes, so repeated reports for it are ignored.
                                        lastFinishedIndex = newIndex;
                                    }
                                }
                            }


                            @Override
                            public void onPlayerError(ExoPlaybackException e) {
                                // The rebuild state is cleared so a later preparePlayer goes
                                // through seekToVideo instead of returning to the failing
                                // position.
                                playWhenReady = true;
                                resumeIndex = -1;
                                resumePosition = C.TIME_UNSET;
                                AlertDialog.Builder builder = new AlertDialog.Builder(UmvalPlayerActivity.this);
                                builder.setMessage("Can't play this video");
                                builder.setPositiveButton(R.string.ok, new FinishDialogClickListener(UmvalPlayerActivity.this));
                                errorDialog = builder.create();
                                // Because the dialog cannot be cancelled, it closes only through
                                // its OK button.
                                errorDialog.setCancelable(false);
                                errorDialog.show();
                            }

                            @Override
                            public void onLoadingChanged(boolean z) {
                            }

                            @Override
                            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                            }

                            @Override
                            public void onRepeatModeChanged(int mode) {
                            }

                            @Override
                            public void onSeekProcessed() {
                            }

                            @Override
                            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                            }

                            @Override
                            public void onShuffleModeEnabledChanged(boolean z) {
                            }

                            @Override
                            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                            }


                        });

            }
        } catch (
                Exception e) {
            e.printStackTrace();
            FileUtils.showToast(this, getString(R.string.some_error));
        }
    }

    @SuppressLint("WrongConstant")
    public final void bindViews() {
        // Must run after setContentView in onCreate; the audio manager fetched here is the one
        // onTouch uses for volume.
        playerView = (PlayerView) findViewById(R.id.exo_player_view);
        nextButton = findViewById(R.id.imb_next);
        pauseButton = findViewById(R.id.imb_pause);
        playButton = findViewById(R.id.imb_play);
        prevButton = findViewById(R.id.imb_prev);
        scaleButton = findViewById(R.id.imb_full);
        screenshotButton = findViewById(R.id.screenshort);
        durationText = findViewById(R.id.tv_exo_duration);
        positionText = findViewById(R.id.tv_exo_position);
        progressSeek = findViewById(R.id.exo_progress_seek);
        orientationButton = findViewById(R.id.imb_orientation);
        controlBar = findViewById(R.id.lv_player_control);
        brightnessContainer = findViewById(R.id.brightness_slider_container);
        brightnessBar = findViewById(R.id.brightness_slider);
        brightnessCenter = findViewById(R.id.brightness_center_text);
        brightnessPercentText = findViewById(R.id.brigtness_perc_center_text);
        lockButton = findViewById(R.id.btn_lock);
        unlockButton = findViewById(R.id.btn_unlock);
        topBar = findViewById(R.id.lv_top);
        titleText = findViewById(R.id.tv_title);
        volumeContainer = findViewById(R.id.lv_volume_container);
        volumeBar = findViewById(R.id.pb_volume);
        volumeIcon = findViewById(R.id.img_volumeCenter);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeCenterContainer = findViewById(R.id.lv_containerCenter_volume);
        volumeText = findViewById(R.id.tv_vol_centerText);
        backButton = findViewById(R.id.img_player_back);
        loadingBar = findViewById(R.id.pr_player);
        scaleText = findViewById(R.id.tv_player_screenScale);
        playerRoot = findViewById(R.id.rl_player_root);

    }

    public File saveScreenshot(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bitmap is compressed to JPEG at quality 100 in memory before any file exists.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File screenshotDirectory = new File(
                Environment.getExternalStorageDirectory() + "/Foldername");
        // have the object build the directory structure, if needed.
        if (!screenshotDirectory.exists()) {

            // The result of mkdirs is not checked; a failure shows up when the file is created
            // below.
            screenshotDirectory.mkdirs();
        }

        try {
            // The file name is the current time in ms plus ".jpg", so each capture gets its own
            // file.
            File f = new File(screenshotDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream screenshotOutput = new FileOutputStream(f);
            screenshotOutput.write(bytes.toByteArray());
            screenshotOutput.close();
            Log.d("Fabsolute", "File Saved::--->" + f.getAbsolutePath());
            Log.d("Sabsolute", "File Saved::--->"
                    + screenshotDirectory.getAbsolutePath());
        } catch (IOException e1) {
            e1.printStackTrace();
            // The error is logged and passed on, so the caller skips its "saved" message.
            throw e1;
        }
        // The folder is returned, not the file that was written.
        return screenshotDirectory;
    }
}
