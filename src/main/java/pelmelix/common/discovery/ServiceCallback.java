/*
 * Reports network services found or lost, each with an extra integer argument.
 */
package pelmelix.common.discovery;

import android.net.nsd.NsdServiceInfo;

public interface ServiceCallback {
    void onServiceFound(NsdServiceInfo serviceInfo,int arg);
    void onServiceLost(NsdServiceInfo serviceInfo,int arg);
}
