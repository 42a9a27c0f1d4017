/*
 * Runs one flow-card status check per subscription. It logs the masked texts, rejects an
 * uninitialised SDK, and then queries the order-check SDK either with actionText or through the
 * current mobile network. The asynchronous result is handed to MianLiuRepositoryImpl.onSdkResult
 * through a callback that holds this subscriber and its emitter.
 */
package app.data.repository;

import android.text.TextUtils;

import dualsim.common.OrderCheckApi;
import dualsim.common.OrderCheckManager;

import com.tencent.qgame.component.common.data.Entity.FlowCardInfo;

import app.common.CommonManager;
import app.util.NetworkUtils;

import freeflow.FreeFlowException;
import freeflow.FreeFlowManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class MianLiuSubscriber implements ObservableOnSubscribe<FlowCardInfo> {
	final MianLiuRepositoryImpl repository;
	final String tipText;
	final String actionText;
	final long expireTime;

	MianLiuSubscriber(MianLiuRepositoryImpl repository, String tipText, String actionText, long expireTime) {
		this.repository = repository;
		this.tipText = tipText;
		this.actionText = actionText;
		this.expireTime = expireTime;
	}

	@Override
	public void subscribe(ObservableEmitter<FlowCardInfo> emitter) {
		repository.logRequest(tipText, actionText);
		// Checked before OrderCheckManager.getInstance() is called, so an uninitialized state fails with -1 and never
		// reaches it.
		if (!FreeFlowManager.Companion.getInstance().getInitialized().get()) {
			emitter.onError(new FreeFlowException(-1, "sdk not init"));
			return;
		}

		OrderCheckApi freeFlowSdk = OrderCheckManager.getInstance();
		// A non-empty actionText takes priority. The automatic check is tried only when the
		// connection is reported as both mobile and available.
		if (!TextUtils.isEmpty(actionText)) {
			freeFlowSdk.checkOrder(CommonManager.getInstance().getApplication(), actionText, new FreeFlowCallback(this, emitter));
		} else if (NetworkUtils.isMobile(CommonManager.getInstance().getApplication()) &&
				NetworkUtils.isMobileAvailable(CommonManager.getInstance().getApplication())) { // 无号码时，按当前移动网络查询
			freeFlowSdk.checkOrderAuto(CommonManager.getInstance().getApplication(), new FreeFlowFallbackCallback(this, emitter));
		} else {
			// When there is neither an actionText nor a usable mobile connection, the check ends
			// with code -3 without calling the SDK.
			emitter.onError(new FreeFlowException(-3, "cur network is not mobile"));
		}
	}
}
