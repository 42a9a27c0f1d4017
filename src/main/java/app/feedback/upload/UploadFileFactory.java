/*
 * Maps an upload entry's numeric type to the request body that carries it: 1001 log zip, 1002
 * feedback, 1003 image, 1004 file and 1005 zip. openIdList reaches only the log and feedback
 * bodies, and PhotoUploader passes null for it.
 */
package app.feedback.upload;

import android.os.Looper;

import app.core.lib.base.command.support.body.FeedbackBody;
import app.core.lib.base.command.support.body.FileCommandBody;
import app.core.lib.base.command.support.body.ZipCommandBody;
import app.core.lib.base.command.support.body.ZipLogBody;
import app.sdk.lib.base.command.upload.command.FeedbackCommand;
import app.sdk.lib.base.command.upload.command.FileCommand;
import app.sdk.lib.base.command.upload.command.PhotoCommand;
import app.sdk.lib.base.command.upload.command.LogCommand;
import app.sdk.lib.base.command.upload.command.RecentServerEntry;
import app.sdk.lib.base.command.upload.command.ZipCommand;
import app.util.Preconditions;
import network.body.ImageFileBody;
import network.body.RequestBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class UploadFileFactory {
    /**
     * Returns null for a null entry or an unknown type, which PhotoUploader reports as
     * CODE_GENERATE_FILE_FAILED. Each case casts entry to the class for its type, so getType must
     * agree with the entry's class or the cast throws.
     */
    static RequestBody createUploadFile(RecentServerEntry entry, List<String> openIdList) {
        // 保证不在main thread里面打zip包
        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(), "Error generate LogFile in main thread");

        if (entry == null) {
            return null;
        }

        RequestBody requestBody = null;

        switch (entry.getType()) {
            case 1001:
                LogCommand logCommand = (LogCommand) entry;
                ZipLogBody logBody = new ZipLogBody(logCommand.path, logCommand.timeMillis, logCommand.token, logCommand.key, openIdList);
                logBody.setDescription(generateZipName());
                requestBody = logBody;
                break;
            case 1002:
                FeedbackCommand command = (FeedbackCommand) entry;
                FeedbackBody feedbackBody = new FeedbackBody(command, openIdList);
                feedbackBody.setDescription(generateZipName());
                requestBody = feedbackBody;
                break;
            case 1003:
                PhotoCommand imageCommand = (PhotoCommand) entry;
                // The image body takes its uid and token from the entry; uploadWithCallback fills
                // an empty token before this call.
                requestBody = new ImageFileBody(imageCommand.path)
                        .setSizeType(imageCommand.sizeType)
                        .setQuality(imageCommand.quality)
                        .setUid(entry.key)
                        .setToken(entry.token);
                break;
            case 1004:
                FileCommand fileCommand = (FileCommand) entry;
                requestBody = new FileCommandBody(fileCommand);
                break;
            case 1005:
                ZipCommand zipCommand = (ZipCommand) entry;
                requestBody = new ZipCommandBody(zipCommand);
                break;
            default:
                break;
        }

        return requestBody;
    }

    /**
     * Names follow log_yyyy_MM_dd_HH_mm_ss_android.zip in the default locale and time zone, to the
     * second, so two zips made within the same second get the same name.
     */
    private static String generateZipName() {
        String pattern = "yyyy_MM_dd_HH_mm_ss";
        return "log_" + new SimpleDateFormat(pattern).format(new Date()) + "_android.zip";
    }

}
