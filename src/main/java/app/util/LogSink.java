package app.util;

import java.io.File;

/**
 * Where SinkLogger sends its lines once setLogger has installed one (LogBridge hands them to LiveLog).
 */
public interface LogSink {
    void v(String tag, String msg);

    void i(String tag, String msg);

    void d(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void verbose(String tag, String msg, Throwable throwable);

    void info(String tag, String msg, Throwable throwable);

    void d(String tag, String msg, Throwable throwable);

    void warn(String tag, String msg, Throwable throwable);

    void e(String tag, String msg, Throwable throwable);

    File getLogFile(long startTime, long endTime);

    File getLogFile(long time);

    void flush();
}
