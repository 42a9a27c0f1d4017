package app.core.lib.base.command.support.body;

import app.sdk.lib.base.command.upload.command.FeedbackCommand;
import sdk.common.component.core.command.log.collect.CollectLogJob;

import java.util.List;

/**
 * A feedback report: its fields, and the log of its window with the files the user adds, zipped.
 */
public class FeedbackBody extends CommandBody {

    public FeedbackBody(FeedbackCommand command, List<String> extraFiles) {
        super(new CollectLogJob(command.startMillis, command.timeMillis, extraFiles).collect(), command.key,
                command.token);
        fields.put("err_code", String.valueOf(command.errCode));
        fields.put("err_type", command.reportType);
        fields.put("desc", command.desc);
        fields.put("version", command.version);
        fields.put("app", String.valueOf(command.app));
        fields.put("plat", String.valueOf(command.plat));
        fields.put("category", String.valueOf(command.category));
    }
}
