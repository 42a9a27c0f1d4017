/*
 * Response struct with one optional string under JCE tag 0. readFrom can leave it null when the
 * tag is missing, which is why writeTo writes it only when it is non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBindFansGroupRsp extends JceStruct {

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.empty = inputStream.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		if (this.empty != null) {
			outputStream.write(this.empty, 0);
		}
	}

	@Nullable
	public String empty = "";

	public SBindFansGroupRsp() {

	}

	public SBindFansGroupRsp(String empty) {

		this.empty = empty;

	}
}
