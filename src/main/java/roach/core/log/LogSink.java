/*
 * Logging contract with one method per level plus throwable variants; RoachLog forwards its static
 * calls to whichever implementation is installed.
 */
package roach.core.log;

/**
 * Contract for a service that writes log messages.
 */
public interface LogSink {
    public void logWithThrowable(String tag, String message, Throwable throwable);

    public void logThrowable(String tag, Throwable throwable);

    public void errorWithThrowable(String tag, String message, Throwable throwable);

    public void errorThrowable(String tag, Throwable throwable);

    public void debug(String tag, String message);

    public void error(String tag, String message);

    public void info(String tag, String message);

    public void verbose(String tag, String message);

    public void warn(String tag, String message);
}
