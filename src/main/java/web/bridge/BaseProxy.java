package web.bridge;

import android.os.Bundle;

/**
 * WebUIBase基础接口
 * 提供WebView的基础功能抽象
 */
public interface BaseProxy {
  /**
   * 处理JS事件
   */
  String handleEvent(java.lang.Boolean result, Bundle args);
  
  /**
   * 获取当前URL
   */
  String getOriginalUrl();
  
  /**
   * 获取页面标题
   */
  String getTitle();
  
  /**
   * 获取Referer
   */
  String getReferer();
  
  /**
   * 获取SessionId
   */
  String getSessionId();
  
  /**
   * 获取DeviceId
   */
  String getDeviceId();
  
  /**
   * 获取语言设置
   */
  String getLanguage();
  
  /**
   * 获取UserAgent
   */
  String getUserAgent();

  /**
   * 检查URL是否允许
   */
  boolean isAllowedUrl(String url);
  
  /**
   * 判断WebView是否已销毁
   */
  boolean isDestroyed();

  /**
   * 判断WebView是否正在加载
   */
  boolean isLoading();
}
