/*
 * Defines the known red-dot ids and their full paths. Each child path is its parent's path, then
 * SEPARATOR, then its own id, e.g. ID_MAIN_SETTING.ID_ABOUT.ID_VERSION_UPDATE.
 */
package com.tencent.liveassistant.reddot;

public class RedDotPaths {

  public final static String SEPARATOR = ".";

  public final static String MAIN_SETTING = "ID_MAIN_SETTING";
  public final static String MAIN_SETTING_PATH = MAIN_SETTING;

  public final static String ABOUT = "ID_ABOUT";
  public final static String ABOUT_PATH = MAIN_SETTING_PATH + SEPARATOR + ABOUT;

  public final static String VERSION_UPDATE = "ID_VERSION_UPDATE";
  public final static String VERSION_UPDATE_PATH = ABOUT_PATH + SEPARATOR + VERSION_UPDATE;

  public final static String SYS_MESSAGE = "ID_SYS_MESSAGE";
  public final static String SYS_MESSAGE_PATH = SYS_MESSAGE;

  /**
   * Returns null for any other id; a null pathId throws, because equals is called on it.
   */
  public static String toFullPath(String pathId) {
    String path = null;
    if (pathId.equals(MAIN_SETTING)) {
      path = MAIN_SETTING_PATH;
    } else if (pathId.equals(VERSION_UPDATE)) {
      path = VERSION_UPDATE_PATH;
    } else if (pathId.equals(SYS_MESSAGE)) {
      path = SYS_MESSAGE_PATH;
    } else if (pathId.equals(ABOUT)) {
      path = ABOUT_PATH;
    }

    return path;
  }

}
