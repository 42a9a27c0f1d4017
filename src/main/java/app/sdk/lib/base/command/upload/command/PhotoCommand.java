package app.sdk.lib.base.command.upload.command;

import app.feedback.upload.UploadException;
import app.sdk.lib.base.command.upload.result.UploadResult;
import network.body.ImageFileBody;

/**
 * Uploads one picture (path), recompressed to sizeType and quality; callback hears where it went.
 */
public class PhotoCommand extends RecentServerEntry {
    public String path;
    public int sizeType = ImageFileBody.SIZE_TYPE_LARGE;
    public int quality = 100;
    public Callback callback;

    public interface Callback {
        void onSuccess(UploadResult result);

        void onFailure(UploadException exception);
    }

    @Override
    public int getType() {
        return TYPE_PHOTO;
    }
}
