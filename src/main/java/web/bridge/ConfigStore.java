/*
 * Configuration source for the web bridge: cookie saving, keyed string values and their defaults,
 * numeric limits, a cache directory, maps of cookie lists per key, and a per-call permission
 * check.
 */
package web.bridge;

import java.util.ArrayList;
import java.util.HashMap;

import web.cookie.Cookie;

/**
 * 配置存储接口
 */
public interface ConfigStore {
  
  /**
   * 保存cookie
   */
  boolean saveCookie(String domain, String path, String cookieStr, String value);
  
  /**
   * 获取配置值
   */
  String getValue(String key);
  
  /**
   * 获取默认配置值
   */
  String getDefaultValue(String key);
  
  /**
   * 检查功能是否启用
   */
  boolean isEnabled();
  
  /**
   * 获取最大尺寸配置
   */
  int getMaxSize();
  
  /**
   * 获取超时配置
   */
  long getTimeout();
  
  /**
   * 获取重试次数
   */
  int getRetryCount();
  
  /**
   * 获取缓存目录
   */
  String getCacheDir();
  
  /**
   * 获取Map配置
   */
  HashMap<String, ArrayList<Cookie>> getMap(String key);
  
  /**
   * 获取值Map
   */
  HashMap<String, ArrayList<Cookie>> getValueMap(String key);
  
  /**
   * 获取头信息Map
   */
  HashMap<String, ArrayList<Cookie>> getHeaderMap(String key);

  /**
   * 检查页面是否可调用该接口；未配置权限时全部放行
   */
  default boolean checkPermission(String url, String handlerName, String module, String method) {
    // An implementation that does not override this allows every URL, handler, module and method,
    // null arguments included.
    return true;
  }
}
