/*
 * Fetches device adaptation data from a remote service and uses it to set process-wide SIM flags.
 * fetchAdapterInfo is throttled by a configured interval. It builds an AdaptRequest from device
 * properties, sends it through RequestService and blocks for up to 20 seconds on a latch that
 * FetchCallback releases. initSimInfo sets simAvailable when the returned solution list is
 * non-empty or DualSimManager reports dual-SIM support. A non-empty list also stores the IMSIs of
 * both slots and the primary-available flag in SpConfigStore. Both volatile flags are read by
 * other threads.
 */
package app.dualsim;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import dualsim.common.DualSimManager;
import talvarix.internal.AdaptRequest;
import talvarix.internal.AndroidVersion;
import app.log.Logger;
import talvarix.internal.PropertyReader;
import talvarix.internal.SettingsStore;
import talvarix.internal.SolutionResult;
import roach.core.ServiceRegistry;
import roach.core.service.RequestService;
import roach.core.store.SpConfigStore;

public class SimInfoFetcher {

    /**
     * Only ever switched to true in this class; nothing here resets it.
     */
    public static volatile boolean simAvailable = false;
    public static volatile boolean initialized = false;

    /**
     * Returns true only when the server sent a non-empty solution list. An exception returns
     * false; if it is thrown before initialized is set, that flag stays false.
     */
    public static final boolean initSimInfo() {
        try {
            SolutionResult fetchAdaptInfo = fetchAdapterInfo();
            boolean hasEntries = fetchAdaptInfo != null && fetchAdaptInfo.solutions != null
                    && fetchAdaptInfo.solutions.size() > 0;
            // Short-circuit: when entries exist, isDualSimSupported is not called at all.
            if (hasEntries || DualSimManager.getInstance().isDualSimSupported()) {
                simAvailable = true;
            }
            initialized = true;
            if (hasEntries) {
                Context ctx = ServiceRegistry.getInstance().getContext();
                // Slot indexes 0 and 1 select the first and second SIM, and each IMSI is stored
                // under its own preference key.
                SpConfigStore.getInstance()
                        .setFirstSimInfo(DualSimManager.getInstance().getImsi(0, ctx));
                SpConfigStore.getInstance()
                        .setSecondSimInfo(DualSimManager.getInstance().getImsi(1, ctx));
                SpConfigStore.getInstance()
                        .setIsDualSim(DualSimManager.getInstance().isPrimaryAvailable());
            }
            return hasEntries;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gathers manufacturer, model, SDK level, platform name and build fingerprint, plus the
     * timestamp of the last saved solution as read from DialogHelper.
     */
    private static AdaptRequest buildQueryInfo() {
        AdaptRequest rqInfo = new AdaptRequest();
        rqInfo.manufacturer = DeviceInfo.getManufacturer();
        rqInfo.phoneModel = DeviceInfo.getPhoneModel();
        rqInfo.sdkVersion = AndroidVersion.getSdkVersion();
        rqInfo.hardware = PlatformInfo.getPlatformName();
        rqInfo.rom = PropertyReader.getProperty("ro.build.fingerprint");
        rqInfo.modelVer = 42003;
        rqInfo.solutionTimestamp = DialogHelper.getSolutionTimestamp();
        Logger.debug("DualSimFetchHelper", "rqInfo: time=" + formatAdaptInfo(rqInfo));
        return rqInfo;
    }

    /**
     * Renders every request field in one bracketed line for the debug log.
     */
    private static String formatAdaptInfo(AdaptRequest adaptInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("CSQueryAdaptInfo [");
        sb.append("manufacturer=");
        sb.append(adaptInfo.manufacturer);
        sb.append(", phoneModel=");
        sb.append(adaptInfo.phoneModel);
        sb.append(", sdkVersion=");
        sb.append(adaptInfo.sdkVersion);
        sb.append(", hardware=");
        sb.append(adaptInfo.hardware);
        sb.append(", rom=");
        sb.append(adaptInfo.rom);
        sb.append(", modelVer=");
        sb.append(adaptInfo.modelVer);
        sb.append(", solutionTimestamp=");
        sb.append(adaptInfo.solutionTimestamp);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns null whenever no fresh result arrives: the query is disabled, the call is throttled,
     * no RequestService is registered, the wait times out or is interrupted, or the response is
     * not a successful SolutionResult.
     */
    public static SolutionResult fetchAdapterInfo() {
        final SolutionResult[] results = new SolutionResult[1];
        long queryInterval = SettingsStore.getInstance().getQueryInterval();
        // an interval of -1 disables the query
        if (queryInterval == -1L) {
            return results[0];
        }
        // Throttle example: with an interval of 60000 ms and a last successful fetch 30000 ms ago,
        // 30000 < 60000, so the method returns null without sending anything.
        if (System.currentTimeMillis() - DialogHelper.getLastFetchTime() < queryInterval) {
            Logger.info("DualSimFetchHelper", "fetchAdapterInfo:: too frequently, ignore:" + queryInterval);
            return results[0];
        }
        AdaptRequest rqInfo = buildQueryInfo();
        if (rqInfo == null) {
            return results[0];
        }
        RequestService requestService = (RequestService) ServiceRegistry.getInstance().getService(RequestService.class);
        if (requestService == null) {
            return null;
        }
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // The results array and latch are shared with FetchCallback, which fills slot 0 and counts
        // down on its callback thread.
        requestService.send(3010, rqInfo, new SolutionResult(), 0, new FetchCallback(results, countDownLatch));
        // wait for the callback for at most 20 seconds
        try {
            // The boolean that await returns on timeout is ignored; slot 0 is read either way, and
            // a callback arriving later writes into an array nobody reads. An interrupt ends the
            // wait early and is swallowed.
            countDownLatch.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        return results[0];
    }

}
