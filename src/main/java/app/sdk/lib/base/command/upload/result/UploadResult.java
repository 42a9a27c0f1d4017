package app.sdk.lib.base.command.upload.result;

/**
 * What an upload gave: the local path uploaded and the url the server keeps it under (either may be
 * unknown).
 */
public class UploadResult {
    public String path;
    public String url;
}
