package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.List;
import java.util.Vector;

public class GetConfDeliveryReq extends BaseRequest {

    public Vector<Integer> vecGetType;

	public GetConfDeliveryReq() {

		// Starts empty rather than null, so writeTo always has a vector to pass.
		vecGetType = new Vector<Integer>();
	}

	@Override
	public void writeTo(h os) {
		os.a(this.vecGetType, 0);
	}

	@Override
	public void readFrom(f is) {
		List<Integer> tmpList = (List<Integer>)is.b(0, true);
		// new Vector throws NullPointerException if tmpList is null; the copy keeps the field
		// apart from the returned list.
		this.vecGetType = new Vector<Integer>(tmpList);

	}

	@Override
	public String toString() {
		return "GetConfDeliveryReq [vecGetType=" + vecGetType + "]";
	}

}
