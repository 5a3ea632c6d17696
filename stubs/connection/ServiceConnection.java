package connection;

import service.ServiceContext;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its connection
 * to its server; none is made here. */
public class ServiceConnection {
    public final ServiceContext context;
    public final ConnectionOptions.Callback callback;

    public ServiceConnection(ServiceContext context, ConnectionOptions.Callback callback) {
        this.context = context;
        this.callback = callback;
    }
}
