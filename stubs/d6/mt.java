package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: video options as
 * sent to the loader. */
public class mt {
    public final a5.t_2 options;

    public mt(a5.t_2 options) {
        this.options = options;
    }
}
