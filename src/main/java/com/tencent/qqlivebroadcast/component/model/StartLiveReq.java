package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Numbers 0 to 3 match between writeTo and readFrom. Every field passes true on reading, and title
 * is passed even when null.
 */
public class StartLiveReq extends BaseRequest {

	public int width;
	
	public int height;
	
	public int clarity;
	
	public String title;
	
	@Override
	public void writeTo(h os) {
		os.a(this.width, 0);
		os.a(this.height, 1);
		os.a(this.clarity, 2);
		os.a(this.title, 3);

	}

	@Override
	public void readFrom(f is) {
		this.width = is.a(this.width, 0, true);
		this.height = is.a(this.height, 1, true);
		this.clarity = is.a(this.clarity, 2, true);
		this.title = is.a(3, true);

	}

	@Override
	public String toString() {
		return "StartLiveReq [width=" + width + ", height=" + height
				+ ", clarity=" + clarity + ", title=" + title + "]";
	}

}
