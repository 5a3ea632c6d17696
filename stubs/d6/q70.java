package d6;

import android.graphics.drawable.Drawable;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the native ad the
 * SDK builds (c: its icon). None is built here, since no ad is ever served. */
public abstract class q70 extends o5.b {
    public a c;

    /* An image asset. */
    public static class a {
        public Drawable b_3;
    }
}
