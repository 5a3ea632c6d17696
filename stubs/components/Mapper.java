package components;

import service.ServiceContext;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: its mapper. */
public class Mapper {
    public final ServiceContext store;

    public Mapper(ServiceContext store) {
        this.store = store;
    }
}
