/*
 * Single-method callback that receives the WnsCallResult of a call.
 */
package com.tencent.jaltalor.component.wns.callback;

import com.tencent.jaltalor.component.wns.WnsCallResult;

public interface WnsResponseCallback {

	void onResponse(WnsCallResult response);
	   
}
