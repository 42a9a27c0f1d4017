/*
 * Callback interface that receives a live config, stream info, report events, named Properties
 * sets and lists of log lines.
 */
package app.live.sdk.push.report;

import java.util.ArrayList;
import java.util.Properties;

public interface LiveListener {
    void onLiveConfig(LiveConfig config);

    void onStreamInfo(StreamInfo2 streamInfo);

    void onReportEvent(ReportEvent event);

    void onProperties(String name, Properties properties);

    void onLogList(ArrayList<String> logs);
}
