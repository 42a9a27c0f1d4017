/*
 * Relays the result of a checkOrderAuto call, made when actionText is empty, to onSdkResult just
 * as FreeFlowCallback does. It passes the stored emitter and the subscriber's expireTime, tipText
 * and actionText.
 */
package app.data.repository;

import dualsim.common.OrderCheckApi;
import dualsim.common.OrderCheckResult;

import io.reactivex.ObservableEmitter;

class FreeFlowFallbackCallback implements OrderCheckApi.CheckOrderCallback {
	final MianLiuSubscriber subscriber;
	final ObservableEmitter emitter;

	FreeFlowFallbackCallback(MianLiuSubscriber subscriber, ObservableEmitter emitter) {
		this.subscriber = subscriber;
		this.emitter = emitter;
	}

	@Override
	public void onResult(OrderCheckResult result) {
		subscriber.repository.onSdkResult(emitter, result, subscriber.expireTime, subscriber.tipText, subscriber.actionText);
	}
}
