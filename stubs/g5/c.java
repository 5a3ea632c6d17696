package g5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses:
 * OnInitializationCompleteListener. */
public interface c {
    void a(b status);
}
