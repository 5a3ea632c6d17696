package media;

import android.content.Context;
import android.widget.FrameLayout;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the view a
 * served ad's media shows in. */
public class MediaView extends FrameLayout {
    private MediaContent content;

    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent content) {
        this.content = content;
    }

    public MediaContent getMediaContent() {
        return content;
    }
}
