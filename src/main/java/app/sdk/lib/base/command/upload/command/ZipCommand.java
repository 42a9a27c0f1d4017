package app.sdk.lib.base.command.upload.command;

/**
 * Uploads the app's log of the window startMillis to timeMillis in one zip.
 */
public class ZipCommand extends RecentServerEntry {

    @Override
    public int getType() {
        return TYPE_ZIP;
    }
}
