/*
 * Carries an image URL and a thumbnail URL as a JCE struct; writeTo and readFrom must keep the
 * same tag number for each field.
 */
package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class PicData extends JceStruct {
	public String imgUrl = "";
	public String thumbUrl = "";

	public PicData() {
	}

	public PicData(String imgUrl, String thumbUrl) {
		this.imgUrl = imgUrl;
		this.thumbUrl = thumbUrl;
	}

	public void writeTo(JceOutputStream os) {
		os.write(this.imgUrl, 0);
		// A null thumbnail is left out, which readFrom allows because it reads tag 1 as optional.
		if (this.thumbUrl != null) {
			os.write(this.thumbUrl, 1);
		}
	}

	public void readFrom(JceInputStream is) {
		this.imgUrl = is.readString(0, true);
		this.thumbUrl = is.readString(1, false);
	}

}
