/*
 * Base state with empty enter and exit hooks; its NOT_HANDLED result passes every message up to
 * the parent.
 */
package app.live.sdk.base.util.statemachine;

import android.os.Message;

/**
 * 状态的默认实现，不处理任何消息
 */
public class State implements IState {

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return NOT_HANDLED;
    }

    @Override
    public String getName() {
        // Anonymous subclasses have an empty simple name.
        return getClass().getSimpleName();
    }
}
