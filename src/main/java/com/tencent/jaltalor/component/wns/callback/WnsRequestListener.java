/*
 * Callbacks around a request: start, end, an interrupt error answered with a boolean, and a
 * decoded server time.
 */
package com.tencent.jaltalor.component.wns.callback;

import com.tencent.jaltalor.component.wns.WnsCallResult;
import com.tencent.jaltalor.component.wns.WnsCommand;

public interface WnsRequestListener {
	
	public boolean onInterruptError(WnsCallResult wnsCallResult);
    
	public void onRequestStart(WnsCommand command);
	
	public void onRequestEnd(WnsCallResult wnsCallResult);
	
	public void onDecodeResponse(long serverTime);
}
