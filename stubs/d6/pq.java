package d6;

import android.os.RemoteException;

/* Stand-in for the AdMob SDK (not served here), under the name the app uses: the internal
 * AdLoader.Builder. */
public class pq {
    private final xs state = new xs();

    public void e4(r70 listener) throws RemoteException {
    }

    public void d1(no listener) throws RemoteException {
        state.listener = listener.a;
    }

    public void e1(kw options) throws RemoteException {
    }

    public ws b() throws RemoteException {
        return new ws(state);
    }
}
