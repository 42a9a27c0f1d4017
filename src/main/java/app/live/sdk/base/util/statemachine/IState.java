/*
 * A state of the hierarchical machine: enter and exit hooks, and a message handler that reports
 * HANDLED or NOT_HANDLED.
 */
package app.live.sdk.base.util.statemachine;

import android.os.Message;

/**
 * 状态机中的一个状态
 */
public interface IState {
    boolean HANDLED = true;
    boolean NOT_HANDLED = false;

    /**
     * 进入状态时调用
     */
    void enter();

    /**
     * 离开状态时调用
     */
    void exit();

    /**
     * 返回false时消息交给父状态处理
     */
    boolean processMessage(Message msg);

    String getName();
}
