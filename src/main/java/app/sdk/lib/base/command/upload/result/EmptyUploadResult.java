package app.sdk.lib.base.command.upload.result;

/**
 * The server took the upload and said nothing more.
 */
public class EmptyUploadResult extends UploadResult {
}
