/*
 * The contract WnsReporter uses to start reporting, send events and reach the handler that runs
 * reporting work. If start returns false, the reporter keeps no service and ignores later reports.
 */
package app.report;

import android.os.Handler;

import java.util.Map;

public interface UploadService {
    /**
     * enable report to start working
     */
    public boolean start(int flag, ReportEnvironment environment, LogSink logger);

    /**
     * set the report level
     */
    public void setReportLevel(int level);

    public String getSdkName();

    public void flush();

    public String getChannel();

    public String getPackageName();

    public int getCacheSize();

    public int getFlushInterval();

    public boolean hasNetwork();

    public boolean report(String commandName, boolean isSucc, Map<String, String> customProperty, boolean immediate, long timeConsume);

    public Handler getHandler();

}
