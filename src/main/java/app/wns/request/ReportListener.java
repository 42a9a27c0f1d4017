/*
 * Callback that receives a report's uin, report id, type and error code.
 */
package app.wns.request;

public interface ReportListener {
	void onReport(long uin, long reportId, int reportType, int errCode);
}
