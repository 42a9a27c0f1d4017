/*
 * Holds process-wide save and temporary paths as volatile static strings. reset blanks both.
 */
package downloader;

/**
 * 下载保存路径统一管理
 */

public class SavePathHolder {
    public static final String DETECT_SAVE_PATH_URL = "errorp://www.error.com/detect_save_path";

    //正常时保存路径
    public static volatile String savePath = "";
    //临时目录保存路径
    public static volatile String tempPath = "";

    public static void reset() {
        savePath = "";
        tempPath = "";
    }
}
