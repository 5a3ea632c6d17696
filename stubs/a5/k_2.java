package a5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: BaseAdView. Every
 * load ends in the listener's failure callback (no fill). */
public class k_2 extends FrameLayout {
    private c listener;
    private String adUnitId;
    private g_2 adSize;

    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new m_2());
            }
        });
    }
}
