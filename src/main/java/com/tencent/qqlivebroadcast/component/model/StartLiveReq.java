/*
 * Encodes width, height, clarity and title at tags 0 to 3, in that order. readFrom requires all
 * four tags, so a record missing any of them does not decode. The three ints start at 0 and title
 * starts null on a new instance.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class StartLiveReq extends BaseRequest {

	public int width;
	
	public int height;
	
	public int clarity;
	
	public String title;
	
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.width, 0);
		os.write(this.height, 1);
		os.write(this.clarity, 2);
		os.write(this.title, 3);

	}

	@Override
	public void readFrom(JceInputStream is) {
		this.width = is.read(this.width, 0, true);
		this.height = is.read(this.height, 1, true);
		this.clarity = is.read(this.clarity, 2, true);
		this.title = is.readString(3, true);

	}

	@Override
	public String toString() {
		return "StartLiveReq [width=" + width + ", height=" + height
				+ ", clarity=" + clarity + ", title=" + title + "]";
	}

}
