/*
 * Adapts a NetworkChangeReceiver.ConnectionListener to the AdsManager.ConnectivityCallback type,
 * keeping the listener in a final field set by the constructor.
 */
package ads;

import zenvazo.projector.player.mobileprojector.developer.service.NetworkChangeReceiver;

public final class NetworkEventAdapter implements AdsManager.ConnectivityCallback {

    public final NetworkChangeReceiver.ConnectionListener listener;

    public NetworkEventAdapter(NetworkChangeReceiver.ConnectionListener listener) {
        this.listener = listener;
    }
}
