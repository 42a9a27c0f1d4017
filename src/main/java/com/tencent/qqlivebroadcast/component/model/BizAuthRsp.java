/*
 * Encodes appId, error code and message at tags 0, 1 and 2, and all three are required on decode.
 * The inherited appRetryConfig is never encoded, so it keeps the default instance set in
 * BaseResponse.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class BizAuthRsp extends BaseResponse{

	public int appId;


	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.appId, 0);
		os.write(this.errCode,1);
		os.write(this.errMsg, 2);
	}

	@Override
	public void readFrom(JceInputStream is) {
		this.appId = is.read(this.appId, 0, true);
		this.errCode = is.read(this.errCode, 1, true);
		this.errMsg = is.readString(2, true);
	}

	@Override
	public String toString() {
		return "BizAuthRsp, [appId=" + appId + ", errCode=" + errCode + ", errMsg=" + errMsg + "]";
	}

}
