package app.data.repository;

import android.text.TextUtils;

import dualsim.common.f_2;
import dualsim.common.j_2;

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
		// Checked before j_2.h() is called, so an uninitialized state fails with -1 and never
		// reaches it.
		if (!FreeFlowManager.companion.getInstance().getInitialized().get()) {
			emitter.onError(new FreeFlowException(-1, "sdk not init"));
			return;
		}

		f_2 freeFlowSdk = j_2.h();
		// A non-empty actionText is always used first. Without it, a query is made only on an
		// available mobile network; otherwise the result is the -3 error.
		if (!TextUtils.isEmpty(actionText)) {
			freeFlowSdk.a(CommonManager.getInstance().getApplication(), actionText, new FreeFlowCallback(this, emitter));
		} else if (NetworkUtils.isMobile(CommonManager.getInstance().getApplication()) &&
				NetworkUtils.isMobileAvailable(CommonManager.getInstance().getApplication())) { // 无号码时，按当前移动网络查询
			freeFlowSdk.a(CommonManager.getInstance().getApplication(), new FreeFlowFallbackCallback(this, emitter));
		} else {
			emitter.onError(new FreeFlowException(-3, "cur network is not mobile"));
		}
	}
}
