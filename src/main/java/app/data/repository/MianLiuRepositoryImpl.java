/*
 * Asks the order-check SDK for the user's flow card status. queryNetStatus wraps a
 * MianLiuSubscriber, whose SDK callback comes back into onSdkResult. That method emits a
 * FlowCardInfo on code 0 and a FreeFlowException otherwise.
 */
package app.data.repository;

import dualsim.common.OrderCheckManager;
import dualsim.common.OrderCheckResult;

import com.tencent.qgame.component.common.data.Entity.FlowCardInfo;

import app.cache.source.UserStatusSource;
import app.util.EmptyUtil;
import app.util.SinkLogger;

import freeflow.FreeFlowException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class MianLiuRepositoryImpl implements UserStatusSource {
	private static final String TAG = "MianLiuRepositoryImpl";

	/**
	 * Logs both texts with a middle section masked. A tipText over 12 characters keeps its first 5
	 * and everything from index 9, so ABCDEFGHIJKLM becomes ABCDE****JKLM. An actionText over 8
	 * keeps its first 3 and everything from index 7. Shorter or blank text logs as empty, and
	 * exceptions are swallowed.
	 */
	final void logRequest(String tipText, String actionText) {
		try {

			String mTipText = tipText;
			if (!EmptyUtil.isBlank(mTipText) && mTipText.length() > 12) {
				mTipText = mTipText.substring(0, 5) + "****" + mTipText.substring(9);
			} else {
				mTipText = "";
			}

			String mActionText = actionText;
			if (!EmptyUtil.isBlank(mActionText) && mActionText.length() > 8) {
				mActionText = mActionText.substring(0, 3) + "****" + mActionText.substring(7);
			} else {
				mActionText = "";
			}

			SinkLogger.info(TAG, "sendRequest,i=" + mTipText + ",p=" + mActionText);
		} catch (Exception e) {}
	}

	@Override
	public Observable<FlowCardInfo> queryNetStatus(final long expireTime, final String tipText, final String actionText) {
		return Observable.create(new MianLiuSubscriber(this, tipText, actionText, expireTime));
	}

	final void onSdkResult(ObservableEmitter<? super FlowCardInfo> emitter, OrderCheckResult result, long expireTime, String tipText, String actionText) {
		// A null result fails with code -2. This is distinct from -1 (SDK not initialised) and -3
		// (not on mobile), which MianLiuSubscriber raises.
		if (result == null) {
			emitter.onError(new FreeFlowException(-2, "sdk not init"));
		} else if (result.code == 0) {
			long checkTime = System.currentTimeMillis();
			FlowCardInfo dawangInfo = new FlowCardInfo();
			// Both flags take the SDK's ordered value, and refreshTime and checkTime share one
			// millisecond timestamp.
			dawangInfo.isMianLiu = dawangInfo.isCardCheckPass = result.ordered;
			dawangInfo.tipText = tipText;
			dawangInfo.actionText = actionText;
			dawangInfo.refreshTime = checkTime;
			dawangInfo.checkTime = checkTime;
			dawangInfo.expireTime = expireTime;
			SinkLogger.info(TAG, "request dawang info success:" + result.toString());
			emitter.onNext(dawangInfo);
			emitter.onComplete();
		} else {
			int subErrCode = result.simErrorCode;
			int rpt = result.checkType;
			String rpv = result.od;
			// Failure details are copied into the exception: simErrorCode as the sub code,
			// checkType as debug info, od as the trace id and the SDK GUID as extra. Null strings
			// become empty ones.
			String GUID = OrderCheckManager.getInstance().getGuid();
			FreeFlowException exception = new FreeFlowException(result.code, "free flow request error, subErrCode=" +
					subErrCode + ", rpt=" + rpt + ", rpv=" + rpv + ", GUID=" + GUID);
			exception.setSubCode(result.simErrorCode);
			exception.setDebugInfo(String.valueOf(result.checkType));
			exception.setTraceId(result.od == null ? "" : result.od);
			exception.setExtra(GUID == null ? "" : GUID);
			SinkLogger.error(TAG, "request dawang info error:" + result.toString());
			emitter.onError(exception);
		}
	}
}
