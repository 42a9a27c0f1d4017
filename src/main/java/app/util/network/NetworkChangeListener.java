package app.util.network;

/**
 * Told on every change of the network state whether the device is now connected.
 */
public interface NetworkChangeListener {
    void onNetworkChanged(boolean connected);
}
