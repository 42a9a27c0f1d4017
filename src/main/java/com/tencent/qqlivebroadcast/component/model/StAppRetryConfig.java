/*
 * Two ints, retryTime at tag 0 and retryIntervalMs at tag 1, both required on decode and 0 on a
 * new instance. EndLiveRsp nests this struct at tag 3 and StartLiveRsp at tag 6.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class StAppRetryConfig extends JceStruct {
	public int retryTime;
	public int retryIntervalMs;
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(retryTime, 0);
		os.write(retryIntervalMs, 1);
	}

	@Override
	public void readFrom(JceInputStream is) {
		this.retryTime = is.read(this.retryTime, 0, true);
		this.retryIntervalMs = is.read(this.retryIntervalMs, 1, true);
	}

	@Override
	public String toString() {
		return "StAppRetryConfig [retryTime=" + retryTime + ", retryIntervalMs=" + retryIntervalMs
				+ "]";
	}

}
