/*
 * Request struct with four fields under JCE tags 0 to 3: a group id, a group name, an old group id
 * and an index. writeTo emits them in ascending tag order and readFrom reads the same tags, so a
 * tag number changed on one side breaks decoding on the other.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBindFansGroupReq extends JceStruct {

	/**
	 * Constant command name for callers; readFrom and writeTo don't use it.
	 */
	public static final String WNS_COMMAND = "SBindFansGroup";

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		// Each primitive read passes the current field value, so a missing optional tag leaves the
		// default in place, for example group_id stays 0.
		this.group_id = inputStream.read(this.group_id, 0, false);
		this.group_name = inputStream.readString(1, false);
		this.old_group_id = inputStream.read(this.old_group_id, 2, false);
		this.index = inputStream.read(this.index, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(this.group_id, 0);
		// Only the string can be null; a null name is skipped, so tag 1 is absent from the output
		// instead of failing.
		if (this.group_name != null) {
			outputStream.write(this.group_name, 1);
		}
		outputStream.write(this.old_group_id, 2);
		outputStream.write(this.index, 3);
	}

	public long group_id = 0;

	@Nullable
	public String group_name = "";

	public long old_group_id = 0;

	public int index = 0;

	public SBindFansGroupReq() {

	}

	public SBindFansGroupReq(long group_id) {

		this.group_id = group_id;

	}

	public SBindFansGroupReq(long group_id, String group_name) {

		this.group_id = group_id;
		this.group_name = group_name;

	}

	public SBindFansGroupReq(long group_id, String group_name, long old_group_id) {

		this.group_id = group_id;
		this.group_name = group_name;
		this.old_group_id = old_group_id;

	}

	public SBindFansGroupReq(long group_id, String group_name, long old_group_id, int index) {

		this.group_id = group_id;
		this.group_name = group_name;
		this.old_group_id = old_group_id;
		this.index = index;

	}
}
