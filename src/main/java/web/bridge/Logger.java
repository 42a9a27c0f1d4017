/*
 * Logging sink with five levels, each taking a tag and a message; implementers supply only the
 * five long-named methods, and the one-letter forms come for free.
 */
package web.bridge;

/**
 * 日志接口
 * 提供日志记录功能的抽象
 */
public interface Logger {
  /**
   * 记录调试日志
   */
  void logDebug(String tag, String message);

  /**
   * 记录信息日志
   */
  void logInfo(String tag, String message);

  /**
   * 记录警告日志
   */
  void logWarn(String tag, String message);

  /**
   * 记录错误日志
   */
  void logError(String tag, String message);
  
  /**
   * 记录详细日志
   */
  void logVerbose(String tag, String message);

  /** 短名：d/i/w/e/v 同上 */
  default void d(String tag, String message) { logDebug(tag, message); }

  /**
   * Forwards unchanged, so overriding logInfo also changes what i does.
   */
  default void i(String tag, String message) { logInfo(tag, message); }

  default void w(String tag, String message) { logWarn(tag, message); }

  default void e(String tag, String message) { logError(tag, message); }

  default void v(String tag, String message) { logVerbose(tag, message); }
}
