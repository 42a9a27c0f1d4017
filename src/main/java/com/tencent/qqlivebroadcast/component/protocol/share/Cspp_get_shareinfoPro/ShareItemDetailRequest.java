/*
 * Request carrying a scene number and a data key as a JCE struct; both fields are written
 * unconditionally and both are read as required, scene under tag 0 and dataKey under tag 1.
 */
package com.tencent.qqlivebroadcast.component.protocol.share.Cspp_get_shareinfoPro;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ShareItemDetailRequest extends JceStruct {
	public int scene = 0;
	public String dataKey = "";

	public ShareItemDetailRequest() {
	}

	public ShareItemDetailRequest(int scene, String dataKey) {
		this.scene = scene;
		this.dataKey = dataKey;
	}

	public void writeTo(JceOutputStream os) {
		os.write(this.scene, 0);
		os.write(this.dataKey, 1);
	}

	public void readFrom(JceInputStream is) {
		this.scene = is.read(this.scene, 0, true);
		this.dataKey = is.readString(1, true);
	}

}
