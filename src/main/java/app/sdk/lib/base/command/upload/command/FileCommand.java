/*
 * Names a set of files to upload as one zip, under the common upload command fields.
 */
package app.sdk.lib.base.command.upload.command;

/**
 * Uploads the named files (fileNames: paths separated by ',' or ';') in one zip.
 */
public class FileCommand extends RecentServerEntry {
    public String fileNames = "";

    @Override
    public int getType() {
        return TYPE_FILE;
    }

    /**
     * Copies field by field, keeping key, window, server, cookie and fileNames; the listener is
     * shared, so both commands report to it.
     */
    public FileCommand copy() {
        FileCommand copy = new FileCommand();
        copy.key = key;
        copy.token = token;
        copy.startMillis = startMillis;
        copy.timeMillis = timeMillis;
        copy.env = env;
        copy.uploadUrl = uploadUrl;
        copy.cookie = cookie;
        copy.listener = listener;
        copy.fileNames = fileNames;
        return copy;
    }
}
