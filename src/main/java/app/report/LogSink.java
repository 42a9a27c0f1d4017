/*
 * Logging callbacks that take a tag, a message and an optional throwable and return an int.
 * UploadServiceImpl.start installs one through HLLogger.setLogger, and LogForwarder implements it.
 */
package app.report;

public interface LogSink {
    int verbose(String TAG, String msg, Throwable tr);
    int error(String TAG, Throwable tr);
    int error(String TAG, String msg, Throwable tr);
    int debug(String TAG, String msg, Throwable tr);
    int d(String TAG, String msg);
    int d(String TAG, String msg, Throwable tr);
    int e(String TAG, String msg);
    int e(String TAG, String msg, Throwable tr);
    int i(String TAG, String msg);
    int v(String TAG, String msg);
    int w(String TAG, String msg);
}
