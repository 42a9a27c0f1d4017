/*
 * Pairs an error code with an optional ShareItem as a JCE struct: tag 0 is always written and is
 * required on read, while tag 1 is written only when the item is non-null.
 */
package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ShareItemDetailResponse extends JceStruct {

	/**
	 * Shared template instance that tells readFrom to decode tag 1 as a ShareItem.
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

	public void writeTo(JceOutputStream os) {
		os.write(this.errCode, 0);
		if (this.shareItem != null) {
			os.write(this.shareItem, 1);
		}

	}

	public void readFrom(JceInputStream is) {
		this.errCode = is.read(this.errCode, 0, true);
		this.shareItem = (ShareItem) is.read(cache_shareItem, 1, false);
	}

}
