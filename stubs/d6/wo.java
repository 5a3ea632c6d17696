package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the request
 * converter. */
public class wo {
    public static final wo a = new wo();

    public Object a(android.content.Context context, ks request) {
        return request;
    }
}
