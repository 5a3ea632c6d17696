package d6;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the internal ad
 * loader. Every load ends in the listener's failure callback (no fill). */
public class ws {
    public final xs state;

    public ws(xs state) {
        this.state = state;
    }

    public void b0(Object request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state.listener != null) {
                state.listener.c(new a5.m_2());
            }
        });
    }
}
