package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

public class EndLiveRsp extends BaseResponse {

	public String pid;


	@Override
	public void writeTo(h os) {
		os.a(this.errCode, 0);
		os.a(this.errMsg, 1);
		os.a(this.pid, 2);
		// appRetryConfig, at 3, is skipped only when null; it starts non-null from BaseResponse.
		if (appRetryConfig != null) {
			os.a(this.appRetryConfig, 3);
		}

	}

	@Override
	public void readFrom(f is) {
		this.errCode = is.a(this.errCode, 0, true);
		this.errMsg = is.a(1, true);
		this.pid = is.a(2, false);
		// Passes the current appRetryConfig and then keeps the returned value in its place.
		this.appRetryConfig = (StAppRetryConfig) is.a(this.appRetryConfig, 3, false);

	}

	@Override
	public String toString() {
		return "EndLiveRsp, [pid=" + pid + ", errCode=" + errCode + ", errMsg=" + errMsg
				+ ", appRetryConfig=" + appRetryConfig + "]";
	}

}
