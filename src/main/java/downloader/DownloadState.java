/*
 * Integer codes for the stages of a download's life. They start at 1001, and 1003 is not used.
 */
package downloader;

public class DownloadState {

    public static final int STATE_WAITING = 1001;

    public static final int STATE_RUNNING = 1002;

    public static final int STATE_PAUSED = 1004;

    public static final int STATE_CANCELED = 1005;

    public static final int STATE_COMPLETED = 1006;

    public static final int STATE_FAILED = 1007;

}
