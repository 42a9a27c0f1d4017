/*
 * Task scheduling contract: immediate, delayed and mode-tagged execution, cancellation, and
 * main-thread dispatch. The mode constants are the distinct bits 1, 2 and 4.
 */
package web.bridge;

/**
 * 任务执行器接口
 * 提供线程池和任务调度功能的抽象
 */
public interface TaskExecutor {
  /** 异步执行模式标志 */
  int MODE_ASYNC = 1;
  /** 延迟执行模式标志 */
  int MODE_DELAYED = 2;
  /** 重复执行模式标志 */
  int MODE_REPEAT = 4;
  /**
   * 执行任务
   */
  void execute(Runnable runnable);
  
  /**
   * 执行任务（带模式）
   */
  void executeWithMode(Runnable runnable, int mode);
  
  /**
   * 延迟执行任务
   */
  void executeDelayed(Runnable runnable, long delayMillis);
  
  /**
   * 取消任务
   */
  void cancel(Runnable runnable);
  
  /**
   * 取消任务（带模式）
   */
  void cancelWithMode(Runnable runnable, int mode);
  
  /**
   * 在主线程执行
   */
  void runOnMainThread(Runnable runnable);

  /**
   * 投递到主线程执行
   */
  default void post(Runnable runnable) {
    // Alias for runOnMainThread, so implementers need not override it.
    runOnMainThread(runnable);
  }
}
