package app.common;

/**
 * Checked failure of the app's own engines; DownloadEngine.start declares it.
 */
public class AppException extends Exception {
}
