package a5;

import android.content.Context;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: AdLoader, with the
 * context, the internal loader and the request converter it loads through. */
public class e_2 {
    public final Context b;
    public final d6.ws c;
    public final d6.wo a_4;

    public e_2(Context context, d6.ws loader, d6.wo converter) {
        this.b = context;
        this.c = loader;
        this.a_4 = converter;
    }
}
