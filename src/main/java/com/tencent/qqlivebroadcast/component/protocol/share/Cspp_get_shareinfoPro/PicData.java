package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class PicData extends c {
	public String imgUrl = "";
	public String thumbUrl = "";

	public PicData() {
	}

	public PicData(String imgUrl, String thumbUrl) {
		this.imgUrl = imgUrl;
		this.thumbUrl = thumbUrl;
	}

	/**
	 * Tag 0 is always written, but thumbUrl at tag 1 is skipped when null. Tag numbers must match
	 * readFrom.
	 */
	public void writeTo(h os) {
		os.a(this.imgUrl, 0);
		if (this.thumbUrl != null) {
			os.a(this.thumbUrl, 1);
		}
	}

	public void readFrom(f is) {
		this.imgUrl = is.a(0, true);
		this.thumbUrl = is.a(1, false);
	}

}
