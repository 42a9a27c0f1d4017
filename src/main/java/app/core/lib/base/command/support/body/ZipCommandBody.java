/*
 * Zips the log for the command's startMillis and timeMillis window with no extra files; the
 * command's key fills the uid field.
 */
package app.core.lib.base.command.support.body;

import app.sdk.lib.base.command.upload.command.ZipCommand;
import sdk.common.component.core.command.log.collect.CollectLogJob;

/**
 * The log of a zip command's window, zipped.
 */
public class ZipCommandBody extends CommandBody {

    public ZipCommandBody(ZipCommand command) {
        super(new CollectLogJob(command.startMillis, command.timeMillis, null).collect(), command.key, command.token);
    }
}
