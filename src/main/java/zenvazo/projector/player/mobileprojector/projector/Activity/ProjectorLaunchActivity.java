/*
 * Builds the projector screen from three parts. A horizontal list of four screen drawables stores
 * the tapped position under the preference key isBackground. A two-column grid of the device's
 * video paths opens UmvalPlayerActivity with the tapped path. The guide button opens
 * E_HowProjectWorks through startActivityWithAds.
 */
package zenvazo.projector.player.mobileprojector.projector.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import ads.AdActivity;
import app.gallery.GalleryAdapter;
import app.gallery.ScreenAdapter;
import app.media.VideoItem;
import app.player.VideoListLoader;
import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.projector.E_HowProjectWorks;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;

/**
 * The projector section: the projector screens to choose from, the device's videos to project,
 * and the guide.
 */
public class ProjectorLaunchActivity extends AdActivity {

    /**
     * Positions 0 to 3 here are the values saved under isBackground.
     */
    public final ArrayList<Integer> screens = new ArrayList<>(Arrays.asList(
            R.drawable.screen_1, R.drawable.screen_2, R.drawable.screen_3, R.drawable.screen_4));
    public final ArrayList<String> videoPaths = new ArrayList<>();
    public ScreenAdapter screenAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projector_launch);

        RecyclerView screenList = findViewById(R.id.rv_screens);
        screenList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // screenAdapter is read inside the lambda at tap time, after the assignment has run.
        screenAdapter = new ScreenAdapter(this, position -> {
            // apply writes asynchronously, and notifyDataSetChanged then redraws every cell.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("isBackground", position).apply();
            screenAdapter.notifyDataSetChanged();
        }, screens, 0, 0);
        screenList.setAdapter(screenAdapter);

        ArrayList<VideoItem> videos = new ArrayList<>();
        // The loop reads videos right after this call returns, so only items added by then reach
        // videoPaths.
        new VideoListLoader().loadVideos(this, videos);
        for (VideoItem video : videos) {
            videoPaths.add(video.path);
        }
        RecyclerView gallery = findViewById(R.id.rv_gallery);
        gallery.setLayoutManager(new GridLayoutManager(this, 2));
        // The tapped position indexes videoPaths, the same list the adapter is given, so both keep
        // one order.
        gallery.setAdapter(new GalleryAdapter(this, position -> {
            Intent intent = new Intent(this, UmvalPlayerActivity.class);
            // The extras are FROM set to main_search and video_url_search set to the chosen file
            // path.
            intent.putExtra("FROM", "main_search");
            intent.putExtra("video_url_search", videoPaths.get(position));
            startActivity(intent);
        }, videoPaths, 1, false, 0, 0));

        // The 2000 ms debounce drops repeat taps, so a quick double tap opens the guide only once.
        findViewById(R.id.btn_how_it_works).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                startActivityWithAds(new Intent(ProjectorLaunchActivity.this, E_HowProjectWorks.class));
            }
        });
    }
}
