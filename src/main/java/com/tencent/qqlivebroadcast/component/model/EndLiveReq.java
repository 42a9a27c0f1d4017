package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

public class EndLiveReq extends BaseRequest {

	public String pid;

	/**
	 * pid is the only field, at number 0, and readFrom passes true for it.
	 */
	@Override
	public void writeTo(h os) {
		os.a(this.pid, 0);
	}

	@Override
	public void readFrom(f is) {
		this.pid = is.a(0, true);
	}

	@Override
	public String toString() {
		return "EndLiveReq [pid=" + pid + "]";
	}

}
