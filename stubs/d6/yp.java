package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the SDK's registry
 * of clients (c: the loader client factory). */
public class yp {
    public static final yp a = new yp();

    public final wp c = new wp();
}
