// Stand-in for the crash-report SDK's CrashListener (lib.shared.crash.report, not served here): what the app is
// asked when a crash is caught and when an upload ends.
package lib.shared.crash.report;

public interface CrashListener {
    boolean shouldUpload(boolean isNetworkUsed);

    void onUploadFinished(boolean result);

    boolean onCrash(boolean useNativeException, String crashType, String crashTime, String stackTrace, int row,
                    long log, String processName, String threadName, String crashId, String exceptionName);

    byte[] getExtraData(boolean useNativeException, String crashType, String crashTime, String stackTrace, int row,
                        long log);

    String getExtraMessage(boolean useNativeException, String crashType, String crashTime, String stackTrace, int row,
                           long log);
}
