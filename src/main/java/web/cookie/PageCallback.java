package web.cookie;

import web.bridge.WebHost;

/**
 * 页面回调接口
 * 用于接收页面加载状态变化的回调
 */
public interface PageCallback {
  
  /**
   * 页面开始加载
   * @param view 页面宿主
   */
  void onPageStarted(WebHost view);
  
  /**
   * 页面加载进度变化
   * @param view 页面宿主
   * @param newProgress 当前进度
   */
  void onProgressChanged(WebHost view, int newProgress);
  
  /**
   * 状态码常量
   */
  int STATUS_OK = 0;        // 加载成功
  /**
   * Neither method declared here takes a status argument, so these codes exist only for
   * implementers to use.
   */
  int STATUS_FAILED = 1;    // 加载失败
}
