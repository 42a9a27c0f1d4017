/*
 * Receives the response to the adapter-info request made by SimInfoFetcher.fetchAdapterInfo and
 * hands it back through a shared one-slot array and a latch. On success it puts the SolutionResult
 * into slot 0, saves it and the current time through DialogHelper, and clears SolutionStore. When
 * nothing throws, it then counts the latch down so the waiting thread wakes.
 */
package app.dualsim;

import java.util.concurrent.CountDownLatch;

import dualsim.common.DualSimManager;
import app.log.Logger;
import talvarix.internal.SolutionResult;
import roach.core.service.callback.ResultCallback;

final class FetchCallback implements ResultCallback {
    /**
     * One-element array owned by the caller; slot 0 is the out-value read after the latch is
     * released.
     */
    final SolutionResult[] results;
    final CountDownLatch countDownLatch;

    FetchCallback(SolutionResult[] solutionResultArr, CountDownLatch countDownLatch) {
        this.results = solutionResultArr;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void onFinish(int reqCookie, int seqNo, int retCode, int dataRetCode, com.qq.taf.jce.JceStruct respJce) {
        try {
            Logger.debug("DualSimFetchHelper",
                    "shark onFinish, retCode:[" + retCode + "],dataRetcode:[" + dataRetCode
                            + "]");
            // Only retCode 0 with a SolutionResult body counts as success; on any other outcome
            // slot 0 stays null and nothing is saved.
            if (retCode == 0 && respJce != null && (respJce instanceof SolutionResult)) {
                SolutionResult adaptData = (SolutionResult) respJce;
                StringBuilder sb = new StringBuilder();
                sb.append("onFinish() size=");
                sb.append(adaptData.solutions != null ? (Object) Integer.valueOf(adaptData.solutions.size()) : "null");
                sb.append(" solutionTimestamp=");
                sb.append(adaptData.solutionTimestamp);
                Logger.debug("DualSimFetchHelper", sb.toString());
                this.results[0] = adaptData;
                DialogHelper.saveSolutionResult(adaptData);
                SolutionStore.getInstance().clear();
                // The fetch time is saved only on success, so failed requests do not restart the
                // throttle interval checked in fetchAdapterInfo.
                DialogHelper.saveFetchTime(System.currentTimeMillis());
            }
            DualSimManager.getInstance().isPrimaryAvailable();
            DualSimManager.getInstance().isSecondaryAvailable();
            // Any Throwable is swallowed; if one is thrown before this point the latch is never
            // counted down, and the caller waits out its full 20-second timeout.
            if (this.countDownLatch != null) {
                this.countDownLatch.countDown();
            }
        } catch (Throwable th) {
        }
    }
}
