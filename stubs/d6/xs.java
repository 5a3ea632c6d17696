package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the state of one
 * loader: the listener it reports to. */
public class xs {
    public a5.c listener;
}
