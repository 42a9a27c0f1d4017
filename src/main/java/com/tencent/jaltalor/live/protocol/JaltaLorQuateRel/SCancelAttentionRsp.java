/*
 * Response struct with a single optional string under JCE tag 0. Because a missing tag can leave
 * the field null on read, writeTo skips it when null instead of writing it.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCancelAttentionRsp extends JceStruct {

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

	public SCancelAttentionRsp() {

	}

	public SCancelAttentionRsp(String empty) {

		this.empty = empty;

	}
}
