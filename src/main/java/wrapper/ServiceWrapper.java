/*
 * Holds a ServiceConnection built from the given context and callback at construction; the public
 * delegate field is not final and can be replaced later.
 */
package wrapper;

import connection.ConnectionOptions;
import connection.ServiceConnection;
import service.ServiceContext;

public class ServiceWrapper {

    public ServiceConnection delegate;

    public ServiceWrapper(ServiceContext serviceContext, ConnectionOptions.Callback callback) {
        this.delegate = new ServiceConnection(serviceContext, callback);
    }

}
