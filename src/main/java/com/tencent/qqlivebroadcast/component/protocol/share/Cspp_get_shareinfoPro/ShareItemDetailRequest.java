package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class ShareItemDetailRequest extends c {
	public int scene = 0;
	public String dataKey = "";

	public ShareItemDetailRequest() {
	}

	public ShareItemDetailRequest(int scene, String dataKey) {
		this.scene = scene;
		this.dataKey = dataKey;
	}

	/**
	 * Both fields are always written and both are read back with the flag true. Keep tags 0 and 1
	 * matched.
	 */
	public void writeTo(h os) {
		os.a(this.scene, 0);
		os.a(this.dataKey, 1);
	}

	public void readFrom(f is) {
		this.scene = is.a(this.scene, 0, true);
		this.dataKey = is.a(1, true);
	}

}
