package app.sdk.lib.base.command.upload.command;

/**
 * A user's feedback: the report (its type and text) with the app's log of the window startMillis to
 * timeMillis and any files the user adds.
 */
public class FeedbackCommand extends RecentServerEntry {
    public long reportId;
    /** What the feedback is about (the type the user picked). */
    public String reportType = "";
    public String desc = "";
    public String version = "";
    public int errCode;
    public int app;
    public int plat;
    public int category;

    @Override
    public int getType() {
        return TYPE_FEEDBACK;
    }
}
