package app.sdk.base.log;

import app.sdk.wns.log.CacheLimiter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Gathers the log file of a log config into a folder, for upload.
 */
public class LogCollector {
    private final CacheLimiter.LogConfig config;

    public LogCollector(CacheLimiter.LogConfig config) {
        this.config = config;
    }

    /**
     * Copies the log file into path when it was written to after the given time (ms), and gives the
     * copy; null when there is nothing to collect.
     */
    public File collect(long since, File path, boolean delete) {
        File source = config.file();
        if (!source.isFile() || source.lastModified() < since) {
            return null;
        }
        try {
            path.mkdirs();
            File copy = new File(path, source.getName());
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (delete) {
                source.delete();
            }
            return copy;
        } catch (IOException e) {
            return null;
        }
    }
}
