package a5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: AdSize. */
public class g_2 {
    public static final g_2 a_4 = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
