/*
 * Error code and message sit at tags 0 and 1 and are required; pid at tag 2 and retry settings at
 * tag 3 are optional. writeTo emits tag 3 only when appRetryConfig is non-null, which matches its
 * optional read.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class EndLiveRsp extends BaseResponse {

	public String pid;


	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.errCode, 0);
		os.write(this.errMsg, 1);
		os.write(this.pid, 2);
		if (appRetryConfig != null) {
			os.write(this.appRetryConfig, 3);
		}

	}

	@Override
	public void readFrom(JceInputStream is) {
		this.errCode = is.read(this.errCode, 0, true);
		this.errMsg = is.readString(1, true);
		this.pid = is.readString(2, false);
		this.appRetryConfig = (StAppRetryConfig) is.read(this.appRetryConfig, 3, false);

	}

	@Override
	public String toString() {
		return "EndLiveRsp, [pid=" + pid + ", errCode=" + errCode + ", errMsg=" + errMsg
				+ ", appRetryConfig=" + appRetryConfig + "]";
	}

}
