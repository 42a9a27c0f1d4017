package com.tencent.liveassistant.cloudcommand.handler;

import com.tencent.liveassistant.data.CommandItem;

/**
 * 处理一种云端命令
 */
public interface CommandHandler {

    /**
     * Returns whether the command was taken on; its outcome is reported on its own.
     */
    boolean handle(CommandItem cmd, Object... extras);
}
