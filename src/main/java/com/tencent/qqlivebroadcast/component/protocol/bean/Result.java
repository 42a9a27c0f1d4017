package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class Result extends c {

	public int errCode;
	public String errMsg;

	public Result() {
		this.errCode = 0;
		this.errMsg = "";
	}

	public Result(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	@Override
	public void writeTo(h out) {
		out.a(this.errCode, 1);
		// errMsg is skipped when null, matching the false passed for number 2 in readFrom; errCode
		// is read with true.
		if (this.errMsg != null) {
			out.a(this.errMsg, 2);
		}
	}

	@Override
	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 1, true);
		this.errMsg = in.a(2, false);
	}

	@Override
	public String toString() {
		return "ResultCode [errCode=" + errCode + ", errMsg=" + errMsg + "]";
	}

}
