package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the loader client
 * factory. */
public class wp {
}
