package app.sdk.base.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips files into one archive.
 */
public final class FileArchiver {
    private FileArchiver() {
    }

    /** Writes the files that exist (nulls are skipped) into target; false when nothing was written. */
    public static boolean archive(File[] files, File target) {
        boolean any = false;
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
                any = true;
            }
        } catch (IOException e) {
            return false;
        }
        return any;
    }
}
