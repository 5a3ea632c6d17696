package components;

import service.ServiceContext;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its loader. */
public class Loader {
    public final ServiceContext store;

    public Loader(ServiceContext store) {
        this.store = store;
    }
}
