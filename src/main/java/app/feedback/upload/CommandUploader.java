package app.feedback.upload;

import app.sdk.lib.base.command.upload.command.RecentServerEntry;

/**
 * Command file helper, perform uploading.
 *
 */
public interface CommandUploader {

    void upload(RecentServerEntry command);
}
