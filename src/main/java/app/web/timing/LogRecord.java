/*
 * Holds a numeric code with its text, and declares five levels that the record itself does not
 * store.
 */
package app.web.timing;

public class LogRecord {
    public int code;
    public String text;

    public LogRecord(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public enum LogLevel {
        TIP, LOG, WARNING, ERROR, DEBUG
    }
}
