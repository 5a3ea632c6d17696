package a5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: LoadAdError; the
 * only one here is no fill. */
public class m_2 extends a {
    public static final int NO_FILL = 3;

    public m_2() {
        super(NO_FILL, "No fill.");
    }
}
