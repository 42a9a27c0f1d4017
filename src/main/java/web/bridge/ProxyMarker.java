package web.bridge;

/**
 * 代理标记接口
 */
public interface ProxyMarker {
  // 标记接口，不需要方法
}
