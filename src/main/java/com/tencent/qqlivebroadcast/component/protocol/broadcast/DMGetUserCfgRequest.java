/*
 * Encodes a request made of a content key and two ints as JCE tags 0, 1 and 2. readFrom marks all
 * three tags as required, so a stream missing any one of them fails to decode. writeTo writes all
 * three without checks.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DMGetUserCfgRequest extends JceStruct {
	public String DMContentKey;
	public int optionType;
	public int userStaus;

	public DMGetUserCfgRequest() {
		this.DMContentKey = "";
		this.optionType = 0;
		this.userStaus = 0;
	}

	public DMGetUserCfgRequest(String dmContentKey, int optionType, int userStaus) {
		this.DMContentKey = "";
		this.optionType = 0;
		this.userStaus = 0;
		this.DMContentKey = dmContentKey;
		this.optionType = optionType;
		this.userStaus = userStaus;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.DMContentKey, 0);
		out.write(this.optionType, 1);
		out.write(this.userStaus, 2);
	}

	/**
	 * The order of reads follows the tag numbers used in writeTo. Changing a tag on one side only
	 * would break decoding against peers.
	 */
	public void readFrom(JceInputStream in) {
		this.DMContentKey = in.readString(0, true);
		this.optionType = in.read(this.optionType, 1, true);
		this.userStaus = in.read(this.userStaus, 2, true);
	}
}
