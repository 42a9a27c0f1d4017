/*
 * Encodes a request to post a comment: a content key on tag 0, the comment text on tag 1 and a
 * long time value on tag 2. Only the content key is required when reading. Text and time may be
 * absent from the stream.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DMPostCommentRequest extends JceStruct {
	public String DMContentKey;
	public String sContent;
	public long dwTimePoint;

	public DMPostCommentRequest() {
		this.DMContentKey = "";
		this.sContent = "";

		this.dwTimePoint = 0L;
	}

	public DMPostCommentRequest(String dmContentKey, String sContent,
			long dwTimePoint) {
		this.DMContentKey = "";
		this.sContent = "";

		this.dwTimePoint = 0L;

		this.DMContentKey = dmContentKey;
		this.sContent = sContent;
		this.dwTimePoint = dwTimePoint;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.DMContentKey, 0);
		// Null text is left out of the stream. This is allowed because tag 1 is read as optional.
		if (this.sContent != null)
			out.write(this.sContent, 1);
		out.write(this.dwTimePoint, 2);
	}

	public void readFrom(JceInputStream in) {
		this.DMContentKey = in.readString(0, true);
		this.sContent = in.readString(1, false);
		// A missing tag 2 leaves dwTimePoint at its current value, because that value is passed in
		// as the default.
		this.dwTimePoint = in.read(this.dwTimePoint, 2, false);
	}
}
