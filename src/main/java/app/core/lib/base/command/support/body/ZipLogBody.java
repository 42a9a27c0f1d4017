package app.core.lib.base.command.support.body;

import sdk.common.component.core.command.log.collect.CollectLogJob;

import java.io.File;
import java.util.List;

/**
 * A log upload: the log of the day before time from the folder path, and the extra files, zipped.
 */
public class ZipLogBody extends CommandBody {

    public ZipLogBody(String path, long time, String token, String uid, List<String> extraFiles) {
        super(collect(path, time, extraFiles), uid, token);
    }

    private static File collect(String path, long time, List<String> extraFiles) {
        CollectLogJob job = new CollectLogJob(time - 24 * 3600 * 1000L, time, extraFiles);
        job.logDir = new File(path);
        return job.collect();
    }
}
