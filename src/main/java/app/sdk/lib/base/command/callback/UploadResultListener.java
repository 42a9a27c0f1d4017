package app.sdk.lib.base.command.callback;

import app.feedback.upload.UploadException;
import app.sdk.lib.base.command.upload.result.UploadResult;

/**
 * Hears how an upload command ended: a result when the server took the upload, the error otherwise.
 */
public interface UploadResultListener {

    void onResult(UploadResult result);

    void onResult(UploadException error);
}
