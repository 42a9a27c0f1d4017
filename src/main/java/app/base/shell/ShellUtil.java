/*
 * Starts the command through sh -c with stderr merged into stdout, collects the output on a helper
 * thread while the caller waits up to the timeout, and destroys the process on every exit.
 */
package app.base.shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * Runs a shell command and gives what it printed, or null when it fails or runs past the timeout.
 */
public final class ShellUtil {
    private ShellUtil() {
    }

    public static String exec(String command, long timeoutMs) {
        Process process = null;
        try {
            process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            final Process started = process;
            final StringBuilder out = new StringBuilder();
            // Reading on its own thread keeps the child from stalling on a full pipe while waitFor
            // counts down the timeout.
            Thread pump = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (out.length() > 0) {
                            out.append('\n');
                        }
                        out.append(line);
                    }
                } catch (IOException ignored) {
                }
            });
            pump.start();
            if (!process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
                return null;
            }
            // Joining ensures every line is appended before out is read; lines are joined by '\n'
            // with no trailing newline.
            pump.join();
            return out.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
