/*
 * Reports the outcome of each WNS request when it ends; the other callbacks do nothing, and
 * onInterruptError returns false. Successes and WNS errors go to reportWns with the command, error
 * code, cost and send time. WNS errors and server errors also send a key event, and only WNS
 * errors are logged.
 */
package com.tencent.liveassistant.data;

import android.text.TextUtils;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsCallResult;
import com.tencent.jaltalor.component.wns.callback.WnsRequestListener;

import app.live.sdk.push.report.LiveConfig;
import app.media.LiveLog;

public class WnsEventListener implements WnsRequestListener {

    public static final String TAG = "WnsEventListener";

    @Override
    public void onRequestStart(WnsCommand command) {

    }

    @Override
    public void onRequestEnd(WnsCallResult wnsCallResult) {
        String requestCmd = wnsCallResult.getCmd();
        int errorCode = wnsCallResult.getResultCode();
        int reportResType = wnsCallResult.getResult();
        long costTime = wnsCallResult.getCost();
        long startTime = wnsCallResult.getSendTime();
        int requestId = 0; // the call result carries no request number
        // Result types other than 0, 1 and 2 report nothing.
        switch (reportResType) {
            case 0:
                // 成功
                AssistantReportUtil.reportWns(AccountUtil.getUid(), requestCmd, 0, costTime, startTime, requestId);
                break;
            case 1:
                // wns 错误
                if (!TextUtils.isEmpty(requestCmd) && !"pgg_qcloud_live_manage_mt_svr#report".equals(requestCmd)) {
                    LiveConfig reportConfig = new LiveConfig(1);
                    reportConfig.videoEncoderType = errorCode;
                    reportConfig.strategyName = "wns error";
                    reportConfig.egameId = requestCmd;
                    AssistantReportUtil.reportKeyEvent(reportConfig);
                }
                LiveLog.warn(TAG, "startTime:", startTime, ",requestCmd:", requestCmd, ",errorCode:",
                        errorCode, ",costTime", costTime, ",seq:", requestId);
                AssistantReportUtil.reportWns(AccountUtil.getUid(), requestCmd, errorCode, costTime, startTime, requestId);

                break;
            case 2:
                // server错误
                if (!TextUtils.isEmpty(requestCmd) && !"pgg_qcloud_live_manage_mt_svr#report".equals(requestCmd)) {
                    // Same as the WNS error branch but built with LiveConfig(3) and a different
                    // strategy name. Server errors are neither logged nor passed to reportWns.
                    LiveConfig reportConfig = new LiveConfig(3);
                    reportConfig.videoEncoderType = errorCode;
                    reportConfig.strategyName = "server error";
                    reportConfig.egameId = requestCmd;
                    AssistantReportUtil.reportKeyEvent(reportConfig);
                }
                break;
        }

    }

    @Override
    public void onDecodeResponse(long l) {
    }

    @Override
    public boolean onInterruptError(WnsCallResult wnsCallResult) {
        return false;
    }

}
