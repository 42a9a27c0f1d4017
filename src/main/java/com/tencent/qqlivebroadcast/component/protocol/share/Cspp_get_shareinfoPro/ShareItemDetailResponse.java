package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class ShareItemDetailResponse extends c {

	/**
	 * One ShareItem shared by all instances and created at class load. It is passed to is.a
	 * whenever tag 1 is read.
	 */
	static ShareItem cache_shareItem = new ShareItem();

	public int errCode = 0;
	public ShareItem shareItem = null;

	public ShareItemDetailResponse() {
	}

	public ShareItemDetailResponse(int errCode, ShareItem shareItem) {
		this.errCode = errCode;
		this.shareItem = shareItem;
	}

	/**
	 * errCode at tag 0 is always written. shareItem at tag 1 is written only when non-null.
	 */
	public void writeTo(h os) {
		os.a(this.errCode, 0);
		if (this.shareItem != null) {
			os.a(this.shareItem, 1);
		}

	}

	public void readFrom(f is) {
		this.errCode = is.a(this.errCode, 0, true);
		this.shareItem = (ShareItem) is.a(cache_shareItem, 1, false);
	}

}
