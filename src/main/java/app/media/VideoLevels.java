/*
 * Maps resolution levels, orientations and stream types to profile codes and pixel sizes. A level
 * (360, 540, 720 or 1080, the short side in pixels), an orientation and a stream type give a
 * profile code, and normalizeLevel turns such a code back into its level. Other tables give pixel
 * sizes for encoding and rendering, and toEncodeMode and toRotation convert mode values in both
 * directions. The class also has small helpers that check screen-capture support, format the
 * LiteAV SDK version and build a styled tip text.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.text.Html;
import android.text.Spanned;

import com.tencent.liteav.basic.util.TXCCommonUtil;

public class VideoLevels {

    /**
     * Stream types for the profile and size tables; MODE_SUB selects separate profile codes and
     * sizes whose long side is twice the level instead of 16:9.
     */
    public static final int MODE_MAIN = 0;
    public static final int MODE_SUB = 1;
    public static final int MODE_NONE = -1;

    /**
     * Mode values accepted by toEncodeMode; toRotation maps its results back to these values.
     */
    public static final int MODE_DEFAULT = 0;
    @Deprecated
    public static final int MODE_LEGACY_ONE = 1;
    public static final int MODE_TWO = 2;
    @Deprecated
    public static final int MODE_LEGACY_THREE = 3;
    public static final int MODE_FOUR = 4;

    /**
     * Resolution levels, each the short side of the frame in pixels; the switch-based tables below
     * recognise only these four.
     */
    public static final int RES_360 = 360;
    public static final int RES_540 = 540;
    public static final int RES_720 = 720;
    public static final int RES_1080 = 1080;

    //清晰度 （RES_360 / RES_540 / RES_720 / RES_1080）
    /**
     * The stream's width for a resolution level (its short side: 360, 540, 720, 1080) in 16:9;
     * portrait streams are as wide as the level. aspect 0 is 16:9, the only ratio the callers use.
     */
    public static int getVideoWidth(int level, boolean portrait, int aspect) {
        // Worked numbers: level 720 in landscape gives 720*16/9 = 1280, and 540 gives 960; all
        // four levels divide exactly, so integer division loses nothing for them.
        return portrait ? level : level * 16 / 9;
    }

    /** The stream's height, as getVideoWidth. */
    public static int getVideoHeight(int level, boolean portrait, int aspect) {
        return portrait ? level * 16 / 9 : level;
    }

    /**
     * Main-stream profile for a level; isLandscape picks the landscape or the portrait code from
     * getProfileForMode.
     */
    public static int getProfile(int level, boolean isLandscape) {
        return getProfileForMode(level, isLandscape, MODE_MAIN);
    }

    /**
     * Same as getProfile(level, true), using the landscape column; for example 720 gives 2.
     */
    public static int getDefaultProfile(int level) {
        return getProfileByType(level, MODE_MAIN);
    }

    //清晰度 （RES_360 / RES_540 / RES_720 / RES_1080）
    public static int getProfileForMode(int level, boolean isLandscape, int mode) {
        switch (mode) {
            case MODE_MAIN:
                switch (level) {
                    case RES_1080:
                        return isLandscape ? 31 : 30;
                    case RES_720:
                        return isLandscape ? 2 : 5;
                    case RES_540:
                        return isLandscape ? 1 : 4;
                    case RES_360:
                        return isLandscape ? 0 : 3;
                    default:
                        throw new IllegalArgumentException("level not support, level=" + level);
                }
            case MODE_SUB:
                switch (level) {
                    case RES_1080:
                        return isLandscape ? 33 : 32;
                    case RES_720:
                        return isLandscape ? 22 : 25;
                    case RES_540:
                        return isLandscape ? 21 : 24;
                    case RES_360:
                        return isLandscape ? 20 : 23;
                    default:
                        throw new IllegalArgumentException("level not support, level=" + level);
                }
            default:
                throw new IllegalArgumentException("level not support, level=" + level);
        }
    }

    //清晰度 （RES_360 / RES_540 / RES_720 / RES_1080）
    public static int getProfileByType(int level, int type) {
        switch (type) {
            case MODE_MAIN:
                switch (level) {
                    case RES_1080:
                        return 31;
                    case RES_720:
                        return 2;
                    case RES_540:
                        return 1;
                    case RES_360:
                        return 0;
                    default:
                        throw new IllegalArgumentException("level not support, level=" + level);
                }
            case MODE_SUB:
                switch (level) {
                    case RES_1080:
                        return 33;
                    case RES_720:
                        return 22;
                    case RES_540:
                        return 21;
                    case RES_360:
                        return 20;
                    default:
                        throw new IllegalArgumentException("level not support, level=" + level);
                }
            default:
                throw new IllegalArgumentException("level not support, level=" + level);
        }
    }

    /**
     * 判断是否支持录屏
     */
    public static boolean isScreenCaptureSupported(Context context) {
        // Returns true only when the projection service exists and some activity resolves its
        // capture intent; a null context, service or package manager gives false.
        if (context == null) {
            return false;
        }
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager == null) {
            return false;
        }
        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
        PackageManager manager = context.getPackageManager();
        return manager != null && intent != null && manager.resolveActivity(intent, PackageManager.GET_SIGNATURES) != null;
    }

    public static String getSdkVersionString() {
        StringBuilder versionBuilder = new StringBuilder();
        int[] version = TXCCommonUtil.getSDKVersion();
        // Needs at least three elements, otherwise the result is an empty string; elements after
        // the third are left out, so {1, 2, 3, 4} gives "1.2.3".
        if (version != null && version.length > 2) {
            versionBuilder.append(version[0]).append(".")
                    .append(version[1]).append(".").append(version[2]);
        }
        return versionBuilder.toString();
    }

    public static Spanned getDefeatedTipText(String nickName) {
        // The nickname sits inside the font tag, so only it takes that color once Html.fromHtml
        // parses the markup into spans.
        return Html.fromHtml("在同等级的直播中,你击败了<font color=\"#F5CC63\">" + nickName + "</font>的主播");
    }

    /**
     * Maps mode values to encode values: MODE_DEFAULT to -1, MODE_TWO to 0, MODE_LEGACY_THREE to
     * 3, MODE_FOUR to 2, and MODE_LEGACY_ONE or any unknown mode to 1.
     */
    public static final int toEncodeMode(int mode) {
        switch (mode) {
            case MODE_DEFAULT:
                return -1;
            case MODE_TWO:
                return 0;
            case MODE_LEGACY_THREE:
                return 3;
            case MODE_FOUR:
                return 2;
            case MODE_LEGACY_ONE:
            default:
                return 1;
        }
    }

    // toEncodeMode 的逆映射
    public static final int toRotation(int rotation) {
        // Undoes toEncodeMode: toEncodeMode(MODE_FOUR) is 2 and toRotation(2) is 4, while -1
        // returns MODE_DEFAULT; any unknown value falls back to 1, as toEncodeMode does.
        switch (rotation) {
            case 1:
            case 3:
                return rotation;
            case 2:
                return 4;
            case 0:
                return 2;
            case -1:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Frame width to encode at. Unlike getRenderWidth, the 360 and 540 short sides become 368 and
     * 544. The long side is level*16/9 for MODE_MAIN and twice the level for MODE_SUB, e.g. (360,
     * landscape, MODE_SUB) gives 720. An unknown resolution or type returns 0 instead of throwing.
     */
    public static final int getResolutionWidth(int resolution, boolean landscape, int type) {
        switch (type) {
            case MODE_MAIN:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 640 : 368;
                    case RES_540:
                        return landscape ? 960 : 544;
                    case RES_720:
                        return landscape ? 1280 : 720;
                    case RES_1080:
                        return landscape ? 1920 : 1080;
                    default:
                        return 0;
                }
            case MODE_SUB:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 720 : 368;
                    case RES_540:
                        return landscape ? 1080 : 544;
                    case RES_720:
                        return landscape ? 1440 : 720;
                    case RES_1080:
                        return landscape ? 2160 : 1080;
                    default:
                        return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Height counterpart of getResolutionWidth, with the same pairs and the orientation swapped:
     * (540, true, MODE_MAIN) gives 544 and (540, false, MODE_MAIN) gives 960.
     */
    public static final int getResolutionHeight(int resolution, boolean landscape, int type) {
        switch (type) {
            case MODE_MAIN:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 368 : 640;
                    case RES_540:
                        return landscape ? 544 : 960;
                    case RES_720:
                        return landscape ? 720 : 1280;
                    case RES_1080:
                        return landscape ? 1080 : 1920;
                    default:
                        return 0;
                }
            case MODE_SUB:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 368 : 720;
                    case RES_540:
                        return landscape ? 544 : 1080;
                    case RES_720:
                        return landscape ? 720 : 1440;
                    case RES_1080:
                        return landscape ? 1080 : 2160;
                    default:
                        return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Display width: the same long sides as getResolutionWidth but with the exact level as the
     * short side, so portrait 360 gives 360 rather than 368; unknown inputs return 0.
     */
    public static final int getRenderWidth(int resolution, boolean landscape, int type) {
        switch (type) {
            case MODE_MAIN:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 640 : 360;
                    case RES_540:
                        return landscape ? 960 : 540;
                    case RES_720:
                        return landscape ? 1280 : 720;
                    case RES_1080:
                        return landscape ? 1920 : 1080;
                    default:
                        return 0;
                }
            case MODE_SUB:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 720 : 360;
                    case RES_540:
                        return landscape ? 1080 : 540;
                    case RES_720:
                        return landscape ? 1440 : 720;
                    case RES_1080:
                        return landscape ? 2160 : 1080;
                    default:
                        return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Height counterpart of getRenderWidth with the orientation swapped; (720, false, MODE_SUB)
     * gives 1440.
     */
    public static final int getRenderHeight(int resolution, boolean landscape, int type) {
        switch (type) {
            case MODE_MAIN:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 360 : 640;
                    case RES_540:
                        return landscape ? 540 : 960;
                    case RES_720:
                        return landscape ? 720 : 1280;
                    case RES_1080:
                        return landscape ? 1080 : 1920;
                    default:
                        return 0;
                }
            case MODE_SUB:
                switch (resolution) {
                    case RES_360:
                        return landscape ? 360 : 720;
                    case RES_540:
                        return landscape ? 540 : 1080;
                    case RES_720:
                        return landscape ? 720 : 1440;
                    case RES_1080:
                        return landscape ? 1080 : 2160;
                    default:
                        return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Turns a profile code from getProfileForMode back into its level. Codes 2, 5, 22 and 25 and
     * any unrecognised value all land in the default branch and give 720.
     */
    public static final int normalizeLevel(int level) {
        switch (level) {
            case 30:
            case 31:
            case 32:
            case 33:
                return RES_1080;
            case 1:
            case 4:
            case 21:
            case 24:
                return RES_540;
            case 0:
            case 3:
            case 20:
            case 23:
                return RES_360;
            default:
                return RES_720;
        }
    }
}
