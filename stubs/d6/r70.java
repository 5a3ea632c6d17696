package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the native-ad-loaded
 * listener as sent to the loader. */
public class r70 {
    public final o5.b.c a;

    public r70(o5.b.c listener) {
        this.a = listener;
    }
}
