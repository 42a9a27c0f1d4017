/*
 * Receives a key and its value; SettingsStore registers these as change listeners.
 */
package web.bridge;

/**
 * 设置变更监听器接口
 */
public interface ResultCallback {
  void onResult(String key, String value);
}
