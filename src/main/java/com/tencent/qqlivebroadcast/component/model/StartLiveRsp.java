/*
 * Error code, message, pid, sid and vid sit at tags 0 to 4 and are required on decode. After them
 * come a map from integers to picture URL strings at tag 5 and retry settings at tag 6, both
 * optional. writeTo emits tags 5 and 6 only when their fields are non-null, which matches their
 * optional reads.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public class StartLiveRsp extends BaseResponse {

	public String pid;
	public String sid;
	public String vid;
	public Map<Integer, String> mapPicUrl;



	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.errCode, 0);
		os.write(this.errMsg, 1);
		os.write(this.pid, 2);
		os.write(this.sid, 3);
		os.write(this.vid, 4);
		if (mapPicUrl != null) {
			os.write(this.mapPicUrl, 5);
		}
		if (appRetryConfig != null) {
			os.write(this.appRetryConfig, 6);
		}

	}

	@Override
	public void readFrom(JceInputStream is) {
		this.errCode = is.read(this.errCode, 0, true);
		this.errMsg = is.readString(1, true);
		this.pid = is.readString(2, true);
		this.sid = is.readString(3, true);
		this.vid = is.readString(4, true);
		this.mapPicUrl  = new HashMap<Integer, String>();
		// The sample entry tells the reader that tag 5 maps Integer keys to String values; the map
		// the reader returns replaces this one.
		this.mapPicUrl.put(Integer.MAX_VALUE, "invalid");
		this.mapPicUrl = is.read(this.mapPicUrl, 5, false);
		this.appRetryConfig = (StAppRetryConfig) is.read(this.appRetryConfig, 6, false);

	}

	@Override
	public String toString() {
		return "StartLiveRsp, [pid=" + pid + ", sid=" + sid + ", vid=" + vid
				+ ", mapPicUrl=" + mapPicUrl
				+ ", errCode=" + errCode + ", errMsg=" + errMsg
				+ ", appRetryConfig=" + appRetryConfig + "]";
	}

}
