package com.tencent.jaltalor.component.wns.callback;

import com.tencent.jaltalor.component.wns.push.WnsPushMessage;

/**
 * Callback that receives each incoming push message as a WnsPushMessage.
 */
public interface WnsPushListener {
	
	public void receiveWnsPushMessage(WnsPushMessage pushMessage);

}
