package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the mediation
 * adapter creator. */
public class n40 {
}
