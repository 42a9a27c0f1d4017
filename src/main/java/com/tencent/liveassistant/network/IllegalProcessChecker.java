/*
 * Sends a game id, a list of process names and a pid to RequestHandler and emits the
 * ProcessCheckResult it returns.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.ProcessCheckResult;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.List;

public class IllegalProcessChecker extends WnsTask<ProcessCheckResult> {

    private List<String> mProcessName;
    private String mGameId;
    private String mPid;

    /**
     * Arguments arrive as gameId, processName, pid, the same order they are forwarded in; swapping
     * the two strings would still compile.
     */
    public IllegalProcessChecker(String gameId, List<String> processName, String pid) {
        this.mGameId = gameId;
        this.mProcessName = processName;
        this.mPid = pid;
    }

    @Override
    public Observable<ProcessCheckResult> execute() {
        return RequestHandler.INSTANCE.getProcessCheckResult(mGameId, mProcessName, mPid).compose(applySchedulers());
    }
}
