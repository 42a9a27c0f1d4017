package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.ArrayList;

public final class ShareItem extends c {

	/**
	 * One list shared by every instance. It is built once, holds a single PicData, and is handed
	 * to is.a on each read of tag 9.
	 */
	static ArrayList<PicData> cache_sharePicList;

	public String shareUrl = "";
	public String shareTitle = "";
	public String shareSubtitle = "";
	public String shareImgUrl = "";
	public String circleShareKey = "";
	public String shareSingleTitle = "";
	public String shareContent = "";
	public String shareContentTail = "";
	public byte shareStyle = 0;
	/**
	 * Stays null unless it is set or read, and writeTo then leaves out tag 9.
	 */
	public ArrayList<PicData> sharePicList = null;

	static {
		cache_sharePicList = new ArrayList();
		PicData data = new PicData();
		cache_sharePicList.add(data);
	}

	public ShareItem() {
	}

	public ShareItem(String shareUrl, String shareTitle, String shareSubtitle
			, String shareImgUrl, String circleShareKey
			, String shareSingleTitle, String shareContent
			, String shareContentTail, byte shareStyle
			, ArrayList<PicData> sharePicList) {
		this.shareUrl = shareUrl;
		this.shareTitle = shareTitle;
		this.shareSubtitle = shareSubtitle;
		this.shareImgUrl = shareImgUrl;
		this.circleShareKey = circleShareKey;
		this.shareSingleTitle = shareSingleTitle;
		this.shareContent = shareContent;
		this.shareContentTail = shareContentTail;
		this.shareStyle = shareStyle;
		this.sharePicList = sharePicList;
	}

	/**
	 * Tags 0 to 9 must stay in step with readFrom. Null strings and a null list are left out, but
	 * shareStyle at tag 8 is always written.
	 */
	public void writeTo(h os) {
		if (this.shareUrl != null) {
			os.a(this.shareUrl, 0);
		}

		if (this.shareTitle != null) {
			os.a(this.shareTitle, 1);
		}

		if (this.shareSubtitle != null) {
			os.a(this.shareSubtitle, 2);
		}

		if (this.shareImgUrl != null) {
			os.a(this.shareImgUrl, 3);
		}

		if (this.circleShareKey != null) {
			os.a(this.circleShareKey, 4);
		}

		if (this.shareSingleTitle != null) {
			os.a(this.shareSingleTitle, 5);
		}

		if (this.shareContent != null) {
			os.a(this.shareContent, 6);
		}

		if (this.shareContentTail != null) {
			os.a(this.shareContentTail, 7);
		}

		os.b(this.shareStyle, 8);
		if (this.sharePicList != null) {
			os.a(this.sharePicList, 9);
		}

	}

	/**
	 * Every field here is read with the flag false, unlike imgUrl in PicData.
	 */
	public void readFrom(f is) {
		this.shareUrl = is.a(0, false);
		this.shareTitle = is.a(1, false);
		this.shareSubtitle = is.a(2, false);
		this.shareImgUrl = is.a(3, false);
		this.circleShareKey = is.a(4, false);
		this.shareSingleTitle = is.a(5, false);
		this.shareContent = is.a(6, false);
		this.shareContentTail = is.a(7, false);
		this.shareStyle = is.a(this.shareStyle, 8, false);
		this.sharePicList = (ArrayList) is.a((Object) cache_sharePicList, 9, false);
	}

}
