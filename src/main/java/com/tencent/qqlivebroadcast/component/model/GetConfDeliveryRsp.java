/*
 * Decodes error code, message and a map from integers to strings at tags 0 to 2, all required;
 * writeTo emits the same three tags in order.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public class GetConfDeliveryRsp extends BaseResponse{

	public Map<Integer, String> mapConfig;


	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.errCode, 0);
		os.write(this.errMsg, 1);
		os.write(this.mapConfig, 2);
	}

	@Override
	public void readFrom(JceInputStream is) {
		this.errCode = is.read(this.errCode, 0, true);
		this.errMsg = is.readString(1, true);
		this.mapConfig = new HashMap<Integer, String>();
		// The sample entry only shows the reader that keys are Integer and values are String; the
		// map returned for tag 2 replaces this one.
		this.mapConfig.put(Integer.MAX_VALUE, "invalid");
		this.mapConfig = is.read(this.mapConfig, 2, true);

	}

	@Override
	public String toString() {
		return "GetConfDeliveryRsp [mapConfig=" + mapConfig
				+ ", errCode=" + errCode + ", errMsg=" + errMsg + "]";
	}

}
