package web.bridge;

import java.util.List;
import java.util.Map;

/**
 * HTTP客户端接口
 * 提供网络请求功能的抽象
 */
public interface HttpClient {
  /** 重试次数参数名 */
  String RETRY_COUNT = "retry_count";
  
  /**
   * 异步HTTP请求（带回调）
   * @param url 请求URL
   * @param params 请求参数
   * @param responseCallback 响应回调
   */
  void request(String url, Map<String, Object> params, ResponseCallback responseCallback); 
  
  /**
   * HTTP请求回调接口
   */
  interface ResponseCallback {
    /** 请求成功 */
    void onSuccess(byte[] data, Map<String, java.util.List<String>> headers);
    /** 请求失败 */
    void onError(int code, String message);
    /** 进度回调 */
    void onProgress(int currentBytes, int totalBytes);
  }
}
