/*
 * Tag struct holding an int feeds_type under JCE tag 0 and a name under tag 1. readFrom keeps the
 * current int when tag 0 is missing and can leave the name null, and writeTo writes the int always
 * and the name only when non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsTypeTag extends JceStruct {

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.feeds_type = inputStream.read(this.feeds_type, 0, false);
		this.name = inputStream.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		// The int is written even when it is 0, so a reader of this output always finds tag 0.
		outputStream.write(this.feeds_type, 0);
		if (this.name != null) {
			outputStream.write(this.name, 1);
		}
	}

	public int feeds_type = 0;

	@Nullable
	public String name = "";

	public SFeedsTypeTag() {

	}

	public SFeedsTypeTag(int feeds_type) {

		this.feeds_type = feeds_type;

	}

	public SFeedsTypeTag(int feeds_type, String name) {

		this.feeds_type = feeds_type;
		this.name = name;

	}
}
