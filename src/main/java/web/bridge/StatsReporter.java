package web.bridge;

import java.util.Properties;

/**
 * 埋点上报接口
 */
public interface StatsReporter {
  /**
   * 耗时上报
   */
  void report(String component, int surface, long code, long current, long total);

  /**
   * 事件上报
   */
  void report(String component, Properties properties);

  /**
   * 结果上报
   */
  void report(String component, int surface, int index, String email, long data, int reason);
}
