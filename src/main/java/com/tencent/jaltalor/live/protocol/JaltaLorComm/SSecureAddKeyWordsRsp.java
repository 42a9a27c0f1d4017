package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Carries a list of strings under JCE tag 0, decoded with help from a static one-element sample
 * list.
 */
public final class SSecureAddKeyWordsRsp extends JceStruct {
	/**
	 * Shared by every instance; its single empty string tells input.read the elements are strings.
	 */
	static ArrayList<String> cache_vecFailKeywords;
	/**
	 * Stays null unless set by the constructor or readFrom; writeTo then omits tag 0 entirely.
	 */
	public ArrayList<String> vecFailKeywords = null;

	static {
		cache_vecFailKeywords = new ArrayList<>();
		cache_vecFailKeywords.add("");
	}

	public SSecureAddKeyWordsRsp() {
	}

	public void readFrom(JceInputStream input) {
		this.vecFailKeywords = ((ArrayList) input.read((Object) cache_vecFailKeywords, 0, false));
	}

	public void writeTo(JceOutputStream output) {
		if (this.vecFailKeywords != null) {
			output.write(this.vecFailKeywords, 0);
		}
	}

	public SSecureAddKeyWordsRsp(ArrayList<String> vecFailKeywords) {
		this.vecFailKeywords = vecFailKeywords;
	}
}
