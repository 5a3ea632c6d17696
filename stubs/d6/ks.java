package d6;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the built request. */
public class ks {
    public final js builder;

    public ks(js builder) {
        this.builder = builder;
    }
}
