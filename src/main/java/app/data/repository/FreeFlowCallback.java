/*
 * Relays the result of a checkOrder call made with actionText to the repository's onSdkResult. It
 * passes along the stored emitter and the expireTime, tipText and actionText of the
 * MianLiuSubscriber that started the call.
 */
package app.data.repository;

import dualsim.common.OrderCheckApi;
import dualsim.common.OrderCheckResult;

import io.reactivex.ObservableEmitter;

class FreeFlowCallback implements OrderCheckApi.CheckOrderCallback {
	final MianLiuSubscriber subscriber;
	final ObservableEmitter emitter;

	FreeFlowCallback(MianLiuSubscriber subscriber, ObservableEmitter emitter) {
		this.subscriber = subscriber;
		this.emitter = emitter;
	}

	@Override
	public void onResult(OrderCheckResult result) {
		subscriber.repository.onSdkResult(emitter, result, subscriber.expireTime, subscriber.tipText, subscriber.actionText);
	}
}
