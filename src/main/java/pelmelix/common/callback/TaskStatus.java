/*
 * Holds a task's state as one of three constants in an atomic integer, plus a plain stop flag;
 * stop always returns false.
 */
package pelmelix.common.callback;

import java.util.concurrent.atomic.AtomicInteger;

public class TaskStatus {

  public static final int STATE_IDLE = 0;
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_DONE = 2;

  boolean stopped = false;
  AtomicInteger state = new AtomicInteger();

  public void setState(int state) {
    this.state.set(state);
  }

  public boolean stop() {
    stopped = true;
    return false;
  }

  public int getState() {
    return state.get();
  }

  public boolean isStopped() {
    return stopped;
  }
}
