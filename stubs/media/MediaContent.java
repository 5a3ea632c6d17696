package media;

import app.ads.adapters.GGFeeder;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the media of a
 * served ad. */
public class MediaContent {
    public final Type type;
    public final String url;
    public final GGFeeder feeder;
    public final Object extra;

    public MediaContent(Type type, String url, GGFeeder feeder, Object extra) {
        this.type = type;
        this.url = url;
        this.feeder = feeder;
        this.extra = extra;
    }

    public enum Type {
        IMAGE, GIF
    }
}
