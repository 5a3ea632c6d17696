package a5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: VideoOptions. */
public class t_2 {
    public final boolean startMuted;

    public t_2(a builder) {
        this.startMuted = builder.a;
    }

    /* VideoOptions.Builder. */
    public static class a {
        public boolean a = true;
    }
}
