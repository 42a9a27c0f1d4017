package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Both fields start at 0 and keep numbers 0 and 1, in the same order, in writeTo and readFrom.
 */
public class StAppRetryConfig extends c {
	public int retryTime;
	public int retryIntervalMs;
	@Override
	public void writeTo(h os) {
		os.a(retryTime, 0);
		os.a(retryIntervalMs, 1);
	}

	@Override
	public void readFrom(f is) {
		this.retryTime = is.a(this.retryTime, 0, true);
		this.retryIntervalMs = is.a(this.retryIntervalMs, 1, true);
	}

	@Override
	public String toString() {
		return "StAppRetryConfig [retryTime=" + retryTime + ", retryIntervalMs=" + retryIntervalMs
				+ "]";
	}

}
