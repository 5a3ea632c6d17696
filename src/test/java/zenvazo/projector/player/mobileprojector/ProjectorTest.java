/*
 * Robolectric tests of the projector section. ProjectorLaunchActivity's screen picker saves and
 * marks the chosen index, and its gallery row starts the player with the video's path. Its
 * how-it-works button opens E_HowProjectWorks, whose three images each open
 * E_HowProjectWorksDetail with a matching heading and body. The item helper reads bound rows
 * straight from a RecyclerView by id and position.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import zenvazo.projector.player.mobileprojector.projector.Activity.ProjectorLaunchActivity;
import zenvazo.projector.player.mobileprojector.projector.E_HowProjectWorks;
import zenvazo.projector.player.mobileprojector.projector.E_HowProjectWorksDetail;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class ProjectorTest {

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must already be on screen.
     */
    private static View item(ProjectorLaunchActivity screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickingAScreenMovesTheMarkAndItStays() {
        ProjectorLaunchActivity screen = Robolectric.buildActivity(ProjectorLaunchActivity.class).setup().get();
        // On a fresh launch the first screen choice carries the mark, with layoutShow visible.
        assertEquals(View.VISIBLE, item(screen, R.id.rv_screens, 0).findViewById(R.id.layoutShow).getVisibility());

        // Clicking the second screen's image stores its index, 1, under "isBackground" in default
        // shared preferences.
        item(screen, R.id.rv_screens, 1).findViewById(R.id.ivScreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt("isBackground", 0));

        // A new activity reads the saved index back, so the mark is now on row 1 and gone from row
        // 0.
        screen = Robolectric.buildActivity(ProjectorLaunchActivity.class).setup().get();
        assertEquals(View.GONE, item(screen, R.id.rv_screens, 0).findViewById(R.id.layoutShow).getVisibility());
        assertEquals(View.VISIBLE, item(screen, R.id.rv_screens, 1).findViewById(R.id.layoutShow).getVisibility());
    }

    @Test
    public void aGalleryVideoPlaysInThePlayer() throws Exception {
        Device.mediaStore();
        // The single video in Movies becomes gallery row 0. Idling for three seconds lets the
        // gallery load before the click.
        File video = Device.video("Movies", "show.mp4", "Movies", 4000, 10);
        ProjectorLaunchActivity screen = Robolectric.buildActivity(ProjectorLaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        item(screen, R.id.rv_gallery, 0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UmvalPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player receives the file's absolute path under "video_url_search".
        assertEquals(video.getAbsolutePath(), intent.getStringExtra("video_url_search"));
    }

    @Test
    public void eachGuideImageOpensItsHeadingAndBody() {
        ProjectorLaunchActivity launch = Robolectric.buildActivity(ProjectorLaunchActivity.class).setup().get();
        launch.findViewById(R.id.btn_how_it_works).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(E_HowProjectWorks.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        // Each image id is paired by index with the heading its detail screen must show. The body
        // must be longer than 100 characters, and both the detail's back button and the guide's
        // back press must finish their screens.
        int[] images = {R.id.data1, R.id.data2, R.id.data3};
        String[] headings = {"LCD Guide", "DLP Guide", "Difference Guide"};
        for (int i = 0; i < images.length; i++) {
            E_HowProjectWorks guide = Robolectric.buildActivity(E_HowProjectWorks.class).setup().get();
            guide.findViewById(images[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(guide).getNextStartedActivity();
            // The detail screen is built from the intent the guide started, so it reads whatever
            // extras the guide put in.
            E_HowProjectWorksDetail detail = Robolectric.buildActivity(E_HowProjectWorksDetail.class, intent).setup().get();
            assertEquals(headings[i], ((TextView) detail.findViewById(R.id.tvHeading)).getText().toString().trim());
            assertTrue(((TextView) detail.findViewById(R.id.txtId1)).getText().length() > 100);
            detail.findViewById(R.id.back).performClick();
            assertTrue(detail.isFinishing());
            guide.onBackPressed();
            assertTrue(guide.isFinishing());
        }
    }
}
