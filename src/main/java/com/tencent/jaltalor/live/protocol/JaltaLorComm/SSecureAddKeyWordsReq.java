/*
 * Carries a list of strings under JCE tag 0, with a static sample list telling the reader what
 * element type to decode.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSecureAddKeyWordsReq extends JceStruct {
	/**
	 * Shared by every instance; its single empty string marks the element type as String for
	 * input.read.
	 */
	static ArrayList<String> cache_vecAddKeywords;
	/**
	 * Null until set or read; writeTo leaves tag 0 out while it stays null.
	 */
	public ArrayList<String> vecAddKeywords = null;

	static {
		cache_vecAddKeywords = new ArrayList<>();
		cache_vecAddKeywords.add("");
	}

	public SSecureAddKeyWordsReq() {
	}

	/**
	 * Passes the sample list so the stream decodes tag 0 as a list of strings; the tag is
	 * optional.
	 */
	public void readFrom(JceInputStream input) {
		this.vecAddKeywords = ((ArrayList) input.read((Object) cache_vecAddKeywords, 0, false));
	}

	public void writeTo(JceOutputStream output) {
		if (this.vecAddKeywords != null) {
			output.write(this.vecAddKeywords, 0);
		}
	}

	public SSecureAddKeyWordsReq(ArrayList<String> vecAddKeywords) {
		this.vecAddKeywords = vecAddKeywords;
	}
}
