package web.bridge;

import java.util.ArrayList;

import web.download.DownloadInfo;
import web.download.WebDownloadListener;

/**
 * 下载管理器接口
 * 提供下载功能的抽象
 */
public interface DownloadManager {
  /**
   * 获取下载列表
   */
  java.util.ArrayList<DownloadInfo> getDownloadList();
  
  /**
   * 添加下载
   */
  void addDownload(DownloadInfo info);
  
  /**
   * 添加下载监听器
   */
  void addDownloadListener(web.download.WebDownloadListener listener);
  
  /**
   * 开始下载
   */
  void startDownload(WebHost webHost, String url, String name, String packageName, String extra, long timestamp);
  
  /**
   * 移除下载
   */
  void removeDownload(DownloadInfo info);
  
  /**
   * 移除下载监听器
   */
  void removeDownloadListener(web.download.WebDownloadListener listener);
  
  /**
   * 获取下载状态
   */
  int getDownloadStatus(DownloadInfo info);
}
