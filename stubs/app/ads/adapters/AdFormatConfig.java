package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: an ad format. */
public final class AdFormatConfig {
    public static final Companion Companion = new Companion();

    public final String name;

    private AdFormatConfig(String name) {
        this.name = name;
    }

    /* The known formats. */
    public static final class Companion {
        public final AdFormatConfig appOpen = new AdFormatConfig("app_open");
    }
}
