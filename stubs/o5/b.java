package o5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: NativeAd
 * (e headline, c body, d call to action, b advertiser, i star rating). */
public abstract class b {
    public abstract String e();

    public abstract String c();

    public abstract String d();

    public abstract String b();

    public abstract Double i();

    /* OnNativeAdLoadedListener. */
    public interface c {
        void a(b nativeAd);
    }
}
