package app.data.repository;

import dualsim.common.f_2;
import dualsim.common.k_2;

import io.reactivex.ObservableEmitter;

/**
 * Used when actionText is empty. The result gets the same onSdkResult handling as
 * FreeFlowCallback.
 */
class FreeFlowFallbackCallback implements f_2.a_2 {
	final MianLiuSubscriber subscriber;
	final ObservableEmitter emitter;

	FreeFlowFallbackCallback(MianLiuSubscriber subscriber, ObservableEmitter emitter) {
		this.subscriber = subscriber;
		this.emitter = emitter;
	}

	@Override
	public void a(k_2 result) {
		subscriber.repository.onSdkResult(emitter, result, subscriber.expireTime, subscriber.tipText, subscriber.actionText);
	}
}
