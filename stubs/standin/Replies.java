// Helper of the stand-ins in stubs/ (WNS connection, QQ Connect, WeChat): the replies folder on
// this machine. Not a stand-in itself; see README, "Replies folder".
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class Replies {
    /** System property naming the folder; the environment variable REPLIES_DIR is read when it is unset. */
    public static final String SETTING = "replies.dir";

    private Replies() {
    }

    /** The folder, or null when no folder is set or it does not exist (the servers are unreachable). */
    public static File folder() {
        String dir = System.getProperty(SETTING);
        if (dir == null || dir.isEmpty()) {
            dir = System.getenv("REPLIES_DIR");
        }
        if (dir == null || dir.isEmpty()) {
            return null;
        }
        File folder = new File(dir);
        return folder.isDirectory() ? folder : null;
    }

    /** The bytes the operator wrote for this command, or null when there is no such file. */
    public static byte[] read(String command) {
        File folder = folder();
        if (folder == null || command == null || command.isEmpty()) {
            return null;
        }
        File file = new File(folder, command);
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** The reply for this command as UTF-8 text, or null. */
    public static String readText(String command) {
        byte[] bytes = read(command);
        return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
