/*
 * Wraps one pid string at tag 0, which writeTo emits and readFrom reads back as required, so a
 * record without it does not decode.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class EndLiveReq extends BaseRequest {

	public String pid;

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.pid, 0);
	}

	@Override
	public void readFrom(JceInputStream is) {
		this.pid = is.readString(0, true);
	}

	@Override
	public String toString() {
		return "EndLiveReq [pid=" + pid + "]";
	}

}
