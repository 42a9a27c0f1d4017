package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.HashMap;
import java.util.Map;

public class GetConfDeliveryRsp extends BaseResponse{

	public Map<Integer, String> mapConfig;


	@Override
	public void writeTo(h os) {
		os.a(this.errCode, 0);
		os.a(this.errMsg, 1);
		os.a(this.mapConfig, 2);
	}

	@Override
	public void readFrom(f is) {
		this.errCode = is.a(this.errCode, 0, true);
		this.errMsg = is.a(1, true);
		// The map passed in holds one entry, Integer.MAX_VALUE to "invalid". The field then holds
		// whatever the call returns, which need not be this map.
		this.mapConfig = new HashMap<Integer, String>();
		this.mapConfig.put(Integer.MAX_VALUE, "invalid");
		this.mapConfig = (Map<Integer, String>)is.a(this.mapConfig, 2, true);

	}

	@Override
	public String toString() {
		return "GetConfDeliveryRsp [mapConfig=" + mapConfig
				+ ", errCode=" + errCode + ", errMsg=" + errMsg + "]";
	}

}
