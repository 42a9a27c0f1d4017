package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

public class BizAuthRsp extends BaseResponse{

	public int appId;


	/**
	 * Unlike the other responses, errCode sits at 1 and errMsg at 2, after appId at 0.
	 * appRetryConfig is never sent.
	 */
	@Override
	public void writeTo(h os) {
		os.a(this.appId, 0);
		os.a(this.errCode,1);
		os.a(this.errMsg, 2);
	}

	@Override
	public void readFrom(f is) {
		this.appId = is.a(this.appId, 0, true);
		this.errCode = is.a(this.errCode, 1, true);
		this.errMsg = is.a(2, true);
	}

	@Override
	public String toString() {
		return "BizAuthRsp, [appId=" + appId + ", errCode=" + errCode + ", errMsg=" + errMsg + "]";
	}

}
