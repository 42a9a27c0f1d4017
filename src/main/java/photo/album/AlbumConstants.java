package photo.album;

import android.annotation.SuppressLint;

/**
 * The recent ID routes a lookup away from buckets. noLimit omits the limit parameter.
 */
@SuppressLint("HardcodedStringDetector")
public class AlbumConstants {

    /** 最近照片的相册ID */
    public static final String recentAlbumId = "$RecentAlbumId";

    /** 最近照片的相册name */
    public static final String recentAlbumName = "最近照片";

    /** 最近照片返回最大数量 */
    public static final int recentLimit = 100;

    /** 无限制，返回最大数量 */
    public static final int noLimit = -1;
}
