/*
 * Sends a list of integer type codes at tag 0. The constructor starts with an empty Vector so
 * there is always a list to encode. readFrom copies the decoded list into a new Vector because the
 * field's type is Vector.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.List;
import java.util.Vector;

public class GetConfDeliveryReq extends BaseRequest {

    public Vector<Integer> vecGetType;

	public GetConfDeliveryReq() {

		vecGetType = new Vector<Integer>();
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.vecGetType, 0);
	}

	@Override
	public void readFrom(JceInputStream is) {
		List<Integer> tmpList = (List<Integer>)is.readList(0, true);
		this.vecGetType = new Vector<Integer>(tmpList);

	}

	@Override
	public String toString() {
		return "GetConfDeliveryReq [vecGetType=" + vecGetType + "]";
	}

}
