/*
 * Public fields hold the outcome of a process check: an action code, the next check interval, tips
 * text, listed process names, and program_status (default 0, not printed by toString).
 */
package com.tencent.liveassistant.data;

import app.util.EmptyUtil;

import java.util.List;

public class ProcessCheckResult {

    public static final int ACTION_NOTHING = 0;
    public static final int ACTION_WARNNING = 1;
    public static final int ACTION_FORCE_STOP = 2;

    public int mAction;
    public int mCheckInterval;
    public String mTips;
    public List<String> mIllegalProcesses;

    public int program_status = 0;

    @Override
    public String toString() {
        String text = "Processes checked, " +
                "action=" + mAction +
                ", Next check interval=" + mCheckInterval +
                ", Tips=" + mTips + ":" +
                (!EmptyUtil.isEmptyCollection(mIllegalProcesses) ? mIllegalProcesses : "");
        // A null or empty process list prints nothing after the colon.
        return text;
    }
}
