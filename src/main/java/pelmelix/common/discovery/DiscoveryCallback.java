/*
 * Tells a listener that service discovery has stopped.
 */
package pelmelix.common.discovery;

public interface DiscoveryCallback {
    void onDiscoveryStopped();
}
