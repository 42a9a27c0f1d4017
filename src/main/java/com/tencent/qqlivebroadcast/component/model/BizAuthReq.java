package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

public class BizAuthReq extends BaseRequest {

	public int appId;


	/**
	 * appId is the only field, under number 0 in both directions.
	 */
	@Override
	public void writeTo(h os) {
		os.a(this.appId, 0);
	}


	@Override
	public void readFrom(f is) {
		this.appId = is.a(this.appId, 0, true);
	}

	@Override
	public String toString() {
		return "BizAuthReq [appId=" + appId +  "]";
	}



}
