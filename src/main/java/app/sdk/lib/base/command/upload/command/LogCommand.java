package app.sdk.lib.base.command.upload.command;

import sdk.common.component.core.command.log.collect.CollectLogJob;

/**
 * Uploads the app's log of the day before timeMillis, from the log folder path.
 */
public class LogCommand extends RecentServerEntry {
    public String path = CollectLogJob.defaultLogDir().getPath();

    @Override
    public int getType() {
        return TYPE_LOG;
    }
}
