package a5;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: AdError. */
public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ")";
    }
}
