package a5;

import android.content.Context;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: AdView. */
public class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
