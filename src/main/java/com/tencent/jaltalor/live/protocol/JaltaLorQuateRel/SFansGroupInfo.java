/*
 * Describes a group by id, name, logo and index under JCE tags 0 to 3. readFrom and writeTo use
 * the same tag numbers in the same ascending order. The long and int fields are always written,
 * and the two strings only when non-null. Its first two tags match SFansGroupInfoV2, and tags 0, 1
 * and 3 carry the same types as in SBindFansGroupReq.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGroupInfo extends JceStruct {

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		// Reading with required set to false keeps the passed current value when tag 0 is missing.
		this.group_id = inputStream.read(this.group_id, 0, false);
		this.group_name = inputStream.readString(1, false);
		this.logo = inputStream.readString(2, false);
		this.index = inputStream.read(this.index, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(this.group_id, 0);
		// A null string is skipped so that tag is absent from the output; tag 3 is still written
		// after it.
		if (this.group_name != null) {
			outputStream.write(this.group_name, 1);
		}
		if (this.logo != null) {
			outputStream.write(this.logo, 2);
		}
		outputStream.write(this.index, 3);
	}

	public long group_id = 0;

	@Nullable
	public String group_name = "";

	@Nullable
	public String logo = "";

	public int index = 0;

	public SFansGroupInfo() {

	}

	public SFansGroupInfo(long group_id) {

		this.group_id = group_id;

	}

	public SFansGroupInfo(long group_id, String group_name) {

		this.group_id = group_id;
		this.group_name = group_name;

	}

	public SFansGroupInfo(long group_id, String group_name, String logo) {

		this.group_id = group_id;
		this.group_name = group_name;
		this.logo = logo;

	}

	public SFansGroupInfo(long group_id, String group_name, String logo, int index) {

		this.group_id = group_id;
		this.group_name = group_name;
		this.logo = logo;
		this.index = index;

	}
}
