package com.tencent.jaltalor.component.wns.callback;

import com.tencent.jaltalor.component.wns.push.PushMessage2;

/**
 * Callback that receives each incoming push message as a PushMessage2.
 */
public interface WnsPushListener {
	
	public void receiveWnsPushMessage(PushMessage2 pushMessage);

}
