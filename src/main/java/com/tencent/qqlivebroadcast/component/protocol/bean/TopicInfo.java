/*
 * Pairs a topic id with its text under JCE tags 1 and 2; both are written unconditionally and both
 * are required when read. VidInfo decodes lists of these, using a default instance as the element
 * prototype.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class TopicInfo extends JceStruct {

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
	public void writeTo(JceOutputStream out) {
		out.write(this.topicId, 1);
		out.write(this.topicValue, 2);
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.topicId = in.read(this.topicId, 1, true);
		this.topicValue = in.readString(2, true);
	}

}
