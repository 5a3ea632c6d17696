package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the AdListener as
 * sent to the loader. */
public class no {
    public final a5.c a;

    public no(a5.c listener) {
        this.a = listener;
    }
}
