/*
 * Creates one ServiceContext and passes that same instance to the new Loader and Mapper, so both
 * share it; Tracker gets none.
 */
package app.core;

import components.Loader;
import components.Mapper;
import components.Tracker;
import service.ServiceContext;

public class ComponentHolder {

    public ServiceContext store;
    public Loader loader;
    public Tracker tracker;
    public Mapper mapper;

    public ComponentHolder() {
        this.store = new ServiceContext();
        this.loader = new Loader(store);
        this.tracker = new Tracker();
        this.mapper = new Mapper(store);
    }
}
