/*
 * Keeps the most recent call stack recorded by capture() and writes it out on demand. print writes
 * one header line and then that stack trace; the header is the prefix as given or, when suffix is
 * true, the capture time formatted with the prefix as a date pattern. After clear(), or before any
 * capture(), print writes nothing and returns false.
 */
package app.crashlog;

import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class StackTraceLogger implements LogSink {

  private final DateFormat dateFormat;
  private final String prefix;

  private volatile Snapshot snapshot;

  public StackTraceLogger(String prefix, boolean suffix) {
    this.prefix = prefix;
    this.dateFormat = suffix ? new SimpleDateFormat(prefix) : null;
  }

  @Override public synchronized boolean print(PrintWriter out) {
    // Read the volatile field once, so a concurrent clear() cannot null it between the check and
    // the use.
    Snapshot snapshot = this.snapshot;
    if (snapshot == null) {
      return false;
    }
    String time;
    if (dateFormat == null) {
      time = prefix;
    } else {
      // SimpleDateFormat keeps mutable state while formatting, so its calls are serialized on the
      // instance.
      synchronized (dateFormat) {
        time = dateFormat.format(snapshot.timestampMillis);
      }
    }
    out.println(time);
    snapshot.printStackTrace(out);
    return true;
  }

  @Override public void clear() {
    snapshot = null;
  }

  @Override public void capture() {
    snapshot = new Snapshot();
  }

  // Records the stack at creation time together with the capture timestamp.
  private static class Snapshot extends Throwable {
    private static final long serialVersionUID = 1L;

    private final long timestampMillis = System.currentTimeMillis();
  }
}
