/*
 * Hub screen reached once permissions are granted. It loads a native ad through the base class and
 * routes five buttons through one debounced listener. Three buttons open the video player, the
 * flashlight screen and the projector launcher via startActivityWithAds, and two hand rate and
 * share to AdsManager. Back is forwarded to the activity's OnBackPressedDispatcher.
 */
package zenvazo.projector.player.mobileprojector.developer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.flashlight.MainActivity;
import zenvazo.projector.player.mobileprojector.projector.Activity.ProjectorLaunchActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

import ads.AdActivity;
import ads.AdsManager;
import clicks.DebouncedClickListener;

public class StartvideoplayerActivity extends AdActivity {

    /**
     * These fields only hold views for wiring the listener in onCreate. Note that gb_start opens
     * the projector screen.
     */
    public ImageView startButton, rateUsButton, shareUsButton, playerButton, flashlightButton;

    @Override
    public void onBackPressed() {
        // Forwarding to the dispatcher gives any enabled OnBackPressedCallback the first chance to
        // handle back. With no callback enabled, the dispatcher falls back to the activity's
        // default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startvideoplayer);

        loadNativeAd();

        flashlightButton = findViewById(R.id.gb_flashlight);
        playerButton = findViewById(R.id.gb_player);
        startButton = findViewById(R.id.gb_start);
        shareUsButton = findViewById(R.id.gb_shareus);
        rateUsButton = findViewById(R.id.gb_rateus);

        // A single instance serves all five buttons and switches on the view id. Ids outside the
        // five cases reach default and are ignored.
        DebouncedClickListener buttonClickListener = new DebouncedClickListener(2000) {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.gb_player: {
                        startActivityWithAds(new Intent(StartvideoplayerActivity.this, VideoPlayerActivity.class));
                    }
                    break;
                    case R.id.gb_flashlight: {
                        startActivityWithAds(new Intent(StartvideoplayerActivity.this, MainActivity.class));
                    }
                    break;
                    case R.id.gb_start: {
                        // gb_start opens ProjectorLaunchActivity, not another start screen.
                        startActivityWithAds(new Intent(StartvideoplayerActivity.this,ProjectorLaunchActivity.class));
                    }
                    break;
                    case R.id.gb_rateus: {
                        // Rate and share keep the user on this screen; only the three screen
                        // launches go through startActivityWithAds.
                        AdsManager.rateApp(StartvideoplayerActivity.this);
                    }
                    break;
                    case R.id.gb_shareus: {
                        AdsManager.shareApp(StartvideoplayerActivity.this);
                    }
                    break;
                    default:
                        break;
                }
            }
        };

        playerButton.setOnClickListener(buttonClickListener);
        flashlightButton.setOnClickListener(buttonClickListener);
        startButton.setOnClickListener(buttonClickListener);
        shareUsButton.setOnClickListener(buttonClickListener);
        rateUsButton.setOnClickListener(buttonClickListener);

    }

}
