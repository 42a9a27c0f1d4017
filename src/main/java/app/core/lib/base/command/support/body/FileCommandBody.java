package app.core.lib.base.command.support.body;

import app.sdk.lib.base.command.upload.command.FileCommand;
import sdk.common.component.core.command.log.collect.CollectLogJob;

import java.io.File;
import java.util.Arrays;

/**
 * The files a file command names, zipped (the log of its window is not added).
 */
public class FileCommandBody extends CommandBody {

    public FileCommandBody(FileCommand command) {
        super(collect(command), command.key, command.token);
    }

    private static File collect(FileCommand command) {
        CollectLogJob job = new CollectLogJob(command.startMillis, command.timeMillis,
                Arrays.asList(command.fileNames.split("\\s*[,;]\\s*")));
        job.logDir = null;
        return job.collect();
    }
}
