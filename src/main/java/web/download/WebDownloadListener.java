package web.download;

/**
 * 下载监听器
 */
public interface WebDownloadListener {
  
  /**
   * 下载信息更新
   * 
   * @param info 更新后的下载信息
   */
  void onInfoUpdated(DownloadInfo info);
  
  /**
   * 下载状态变化
   * 
   * @param state 新的状态
   * @param packageName 包名
   */
  void onStatusChanged(int state, String packageName);
}
