package web.bridge;

import java.util.HashMap;

/**
 * 设置管理器接口
 * 提供设置存取功能的抽象
 */
public interface SettingsStore {
  /**
   * 获取设置值
   */
  String getSetting(String key);
  
  /**
   * 获取所有设置
   */
  HashMap<String, String> getAllSettings();
  
  /**
   * 删除设置
   */
  void removeSetting(String key);
  
  /**
   * 添加设置变更监听器
   */
  void addChangeListener(ResultCallback listener);
  
  /**
   * 移除设置变更监听器
   */
  void removeChangeListener(ResultCallback listener);
  
  /**
   * 获取应用版本
   */
  String getAppVersion();
  
  /**
   * 获取调试模式
   */
  boolean isDebugMode();
  
  /**
   * 设置调试模式
   */
  void setDebugMode(boolean enabled);
  
  /**
   * 设置缓存
   */
  void setCacheEnabled(boolean enabled);
}
