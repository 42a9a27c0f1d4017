/*
 * Smaller group record with only a long id under JCE tag 0 and a name under tag 1. Its tags carry
 * the same types as the first two tags of SFansGroupInfo, so bytes written by either one put the
 * same fields in those two slots. The id is always written and the name only when non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGroupInfoV2 extends JceStruct {

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.group_id = inputStream.read(this.group_id, 0, false);
		this.group_name = inputStream.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(this.group_id, 0);
		if (this.group_name != null) {
			outputStream.write(this.group_name, 1);
		}
	}

	public long group_id = 0;

	@Nullable
	public String group_name = "";

	public SFansGroupInfoV2() {

	}

	public SFansGroupInfoV2(long group_id) {

		this.group_id = group_id;

	}

	public SFansGroupInfoV2(long group_id, String group_name) {

		this.group_id = group_id;
		this.group_name = group_name;

	}
}
