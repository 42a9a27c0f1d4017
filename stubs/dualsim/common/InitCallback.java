// Stand-in for the carrier-card (free data flow) SDK's dualsim.common.InitCallback: what the SDK's
// init reports back to the app (see pelmelix.common.TMDUALSDKContext).
package dualsim.common;

public interface InitCallback {
    /** The SDK is ready for order queries. */
    void onInitFinished();

    /** The dual-SIM adaptation data was fetched from the server (true) or not (false). */
    void onAdapterFetchFinished(boolean isFetchedSuccess);
}
