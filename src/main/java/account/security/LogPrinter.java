package account.security;

/**
 * Log print interface.
 */
public interface LogPrinter {
    void log(String tag, String info);
}
