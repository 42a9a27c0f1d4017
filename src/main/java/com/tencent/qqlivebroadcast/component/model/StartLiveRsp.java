package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.HashMap;
import java.util.Map;

public class StartLiveRsp extends BaseResponse {

	public String pid;
	public String sid;
	public String vid;
	public Map<Integer, String> mapPicUrl;



	@Override
	public void writeTo(h os) {
		os.a(this.errCode, 0);
		os.a(this.errMsg, 1);
		os.a(this.pid, 2);
		os.a(this.sid, 3);
		os.a(this.vid, 4);
		// Only mapPicUrl (5) and appRetryConfig (6) are skipped when null; pid, sid and vid are
		// passed as they stand.
		if (mapPicUrl != null) {
			os.a(this.mapPicUrl, 5);
		}
		if (appRetryConfig != null) {
			os.a(this.appRetryConfig, 6);
		}

	}

	@Override
	public void readFrom(f is) {
		this.errCode = is.a(this.errCode, 0, true);
		this.errMsg = is.a(1, true);
		this.pid = is.a(2, true);
		this.sid = is.a(3, true);
		this.vid = is.a(4, true);
		// As in GetConfDeliveryRsp, a map with one entry, Integer.MAX_VALUE to "invalid", is
		// passed, and the field keeps the returned value.
		this.mapPicUrl  = new HashMap<Integer, String>();
		this.mapPicUrl.put(Integer.MAX_VALUE, "invalid");
		this.mapPicUrl = (Map<Integer, String>)is.a(this.mapPicUrl, 5, false);
		this.appRetryConfig = (StAppRetryConfig) is.a(this.appRetryConfig, 6, false);

	}

	@Override
	public String toString() {
		return "StartLiveRsp, [pid=" + pid + ", sid=" + sid + ", vid=" + vid
				+ ", mapPicUrl=" + mapPicUrl
				+ ", errCode=" + errCode + ", errMsg=" + errMsg
				+ ", appRetryConfig=" + appRetryConfig + "]";
	}

}
