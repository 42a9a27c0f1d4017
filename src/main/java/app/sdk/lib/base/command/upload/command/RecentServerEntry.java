package app.sdk.lib.base.command.upload.command;

import app.sdk.lib.base.command.callback.UploadResultListener;

/**
 * An upload command: what is uploaded (getType()), for whom (key, the user id, and its token), and the
 * time window it covers (startMillis to timeMillis). env picks the upload server (0 the main one, else
 * the backup); a non-empty uploadUrl is used instead where the uploader allows it; cookie goes with the
 * request; listener hears the result.
 */
public abstract class RecentServerEntry {
    public static final int TYPE_LOG = 1001;
    public static final int TYPE_FEEDBACK = 1002;
    public static final int TYPE_PHOTO = 1003;
    public static final int TYPE_FILE = 1004;
    public static final int TYPE_ZIP = 1005;

    public String key = "";
    public String token;
    public long startMillis;
    public long timeMillis;
    public int env;
    public String uploadUrl = "";
    public String cookie = "";
    public UploadResultListener listener;

    public abstract int getType();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + getType() + ", key=" + key + ", start=" + startMillis
                + ", time=" + timeMillis + ", env=" + env + "}";
    }
}
