package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Both fields are always written and read with true. Unlike optional strings elsewhere, topicValue
 * has no null guard.
 */
public final class TopicInfo extends c {

	public int topicId;
	public String topicValue;

	public TopicInfo() {
		this.topicId = 0;
		this.topicValue = "";
	}

	public TopicInfo(int topicId, String topicValue) {
		this.topicId = topicId;
		this.topicValue = topicValue;
	}

	@Override
	public void writeTo(h out) {
		out.a(this.topicId, 1);
		out.a(this.topicValue, 2);
	}

	@Override
	public void readFrom(f in) {
		this.topicId = in.a(this.topicId, 1, true);
		this.topicValue = in.a(2, true);
	}

}
