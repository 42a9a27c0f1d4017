/*
 * Eleven String constants whose values start with "PhotoConst.", two integer modes (0 and 1) and
 * two directory names; as interface fields they are all implicitly public, static and final.
 */
package com.tencent.liveassistant.constant;

import com.tencent.liveassistant.util.AppEnvConstants;

public interface PhotoConst {

    String SINGLE_PHOTO_PATH = "PhotoConst.SINGLE_PHOTO_PATH";
    String PHOTO_PATHS = "PhotoConst.PHOTO_PATHS";
    String CLIP_WIDTH = "PhotoConst.CLIP_WIDTH";
    String CLIP_HEIGHT = "PhotoConst.CLIP_HEIGHT";
    String TARGET_WIDTH = "PhotoConst.TARGET_WIDTH";
    String TARGET_HEIGHT = "PhotoConst.TARGET_HEIGHT";
    String TARGET_PATH = "PhotoConst.TARGET_PATH";
    String TARGET_MAX_SIZE = "PhotoConst.TARGET_MAX_SIZE";
    String COMPRESS_QUALITY = "PhotoConst.COMPRESS_QUALITY";
    String EDIT_MASK_SHAPE_TYPE = "PhotoConst.EDIT_MASK_SHAPE_TYPE";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTIPLE = 1;
    public static final String TARGET_NEED_COVER = "PhotoConst.TARGET_NEED_COVER";

    public static final String TEMP_DIR = "temp";
    /**
     * Computed once when the interface is initialized by appending "portrait/" to
     * AppEnvConstants.BASE_DIR, so it ends in a slash.
     */
    public static final String PORTRAIT_PATH = AppEnvConstants.BASE_DIR + "portrait/";
}
