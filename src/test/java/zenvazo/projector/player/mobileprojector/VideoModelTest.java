/*
 * Robolectric tests for three parts under the screens: VideoListLoader reading the media store
 * that Device fills, DurationDatabase saving play positions, and the time gate in
 * DebouncedClickListener. Each test runs on a fresh store from setup and uses the application
 * context.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import app.media.VideoItem;
import app.player.VideoListLoader;
import clicks.DebouncedClickListener;
import database.DurationDatabase;

@RunWith(RobolectricTestRunner.class)
public class VideoModelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void store() {
        Device.mediaStore();
    }

    @Test
    public void theLoaderKeepsVideosOverASecondAndNamesAMissingFolderUnknown() throws Exception {
        Device.video("Movies", "long.mp4", "Movies", 5000, 10);
        Device.video("Movies", "short.mp4", "Movies", 1000, 11);
        Device.video("Clips", "loose.mp4", null, 3000, 12);

        ArrayList<VideoItem> videos = new ArrayList<>();
        new VideoListLoader().loadVideos(context, videos);

        // The 1000 ms video is dropped, leaving two; the other two are told apart by title, since
        // their order is not assumed.
        assertEquals(2, videos.size());
        VideoItem first = videos.get(0).title.equals("long") ? videos.get(0) : videos.get(1);
        VideoItem loose = videos.get(0) == first ? videos.get(1) : videos.get(0);
        assertEquals("Movies", first.folderName);
        assertEquals("5000", first.duration);
        assertTrue(first.path.endsWith("Movies/long.mp4"));
        // A video saved with a null folder is named "Unknown".
        assertEquals("Unknown", loose.folderName);
    }

    @Test
    public void savedPositionsRoundTripThroughTheDatabase() {
        DurationDatabase db = new DurationDatabase(context);
        db.saveDuration("/videos/a.mp4", 42_000, 35);
        db.saveDuration("/videos/b.mp4", 7_000, 5);

        ArrayList<database.VideoItem> rows = db.getAll();
        assertEquals(2, rows.size());
        // The test expects the first row from getAll to be the first path saved, and getItem to
        // find it by its id.
        database.VideoItem a = db.getItem(rows.get(0).id);
        assertEquals("/videos/a.mp4", a.path);
        assertEquals(42_000, a.duration);
        assertEquals(35, a.percentage);
    }

    @Test
    public void aSecondClickWithinTheIntervalIsIgnored() {
        // Each counter counts calls to one of the two override styles.
        int[] clicks = new int[2];
        DebouncedClickListener debounced = new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                clicks[0]++;
            }
        };
        DebouncedClickListener single = new DebouncedClickListener(2000) {
            @Override
            public void onSingleClick(View v) {
                clicks[1]++;
            }
        };
        View view = new View(context);
        for (DebouncedClickListener listener : new DebouncedClickListener[]{debounced, single}) {
            // Two clicks at once, then one after 2001 ms, just past the 2000 ms interval: the
            // second click is ignored, so each counter ends at 2.
            listener.onClick(view);
            listener.onClick(view);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
            listener.onClick(view);
        }
        assertEquals(2, clicks[0]);
        assertEquals(2, clicks[1]);
    }
}
