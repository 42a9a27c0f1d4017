/*
 * Carries a single appId at tag 0, which writeTo emits and readFrom reads back as required, so a
 * record without tag 0 does not decode.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class BizAuthReq extends BaseRequest {

	public int appId;


	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.appId, 0);
	}


	@Override
	public void readFrom(JceInputStream is) {
		this.appId = is.read(this.appId, 0, true);
	}

	@Override
	public String toString() {
		return "BizAuthReq [appId=" + appId +  "]";
	}



}
