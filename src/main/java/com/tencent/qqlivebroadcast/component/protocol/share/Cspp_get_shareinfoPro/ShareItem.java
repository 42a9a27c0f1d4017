/*
 * Describes one shareable item as a JCE struct: its link, titles, image, content text, a style
 * byte and a list of pictures. writeTo emits the fields under tags 0 to 9, and readFrom reads the
 * same tags back, all as optional, so the tag numbers in the two methods must stay in step. The
 * static picture list is built once at class load and shared by every instance. It serves only as
 * the element template when decoding tag 9.
 */
package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class ShareItem extends JceStruct {

	/**
	 * Template list holding one empty PicData; readFrom passes it so the decoder knows the list
	 * elements are PicData.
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

	public void writeTo(JceOutputStream os) {
		if (this.shareUrl != null) {
			os.write(this.shareUrl, 0);
		}

		if (this.shareTitle != null) {
			os.write(this.shareTitle, 1);
		}

		if (this.shareSubtitle != null) {
			os.write(this.shareSubtitle, 2);
		}

		if (this.shareImgUrl != null) {
			os.write(this.shareImgUrl, 3);
		}

		if (this.circleShareKey != null) {
			os.write(this.circleShareKey, 4);
		}

		if (this.shareSingleTitle != null) {
			os.write(this.shareSingleTitle, 5);
		}

		if (this.shareContent != null) {
			os.write(this.shareContent, 6);
		}

		if (this.shareContentTail != null) {
			os.write(this.shareContentTail, 7);
		}

		os.write(this.shareStyle, 8);
		// A null list is not written at all, which matches the optional read of tag 9.
		if (this.sharePicList != null) {
			os.write(this.sharePicList, 9);
		}

	}

	public void readFrom(JceInputStream is) {
		this.shareUrl = is.readString(0, false);
		this.shareTitle = is.readString(1, false);
		this.shareSubtitle = is.readString(2, false);
		this.shareImgUrl = is.readString(3, false);
		this.circleShareKey = is.readString(4, false);
		this.shareSingleTitle = is.readString(5, false);
		this.shareContent = is.readString(6, false);
		this.shareContentTail = is.readString(7, false);
		// The current shareStyle, 0 on a new instance, is passed as the fallback for when tag 8 is
		// absent.
		this.shareStyle = is.read(this.shareStyle, 8, false);
		this.sharePicList = (ArrayList) is.read((Object) cache_sharePicList, 9, false);
	}

}
