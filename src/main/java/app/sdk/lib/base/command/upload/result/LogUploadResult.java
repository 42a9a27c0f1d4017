package app.sdk.lib.base.command.upload.result;

/**
 * A feedback report uploaded: its id and type, the url of the uploaded file and the span of log it
 * covers (ms).
 */
public class LogUploadResult extends UploadResult {
    public final long reportId;
    public final String reportType;
    public final long spanMillis;

    public LogUploadResult(long reportId, String reportType, String fileUrl, long spanMillis) {
        this.reportId = reportId;
        this.reportType = reportType;
        this.url = fileUrl;
        this.spanMillis = spanMillis;
    }
}
