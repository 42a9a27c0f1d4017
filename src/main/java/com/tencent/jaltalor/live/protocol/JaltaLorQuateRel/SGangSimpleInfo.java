/*
 * Summary of a gang with six fields under JCE tags 0 to 5: a level, a name, an is_leader int, a
 * flag name, a jump url and a gang id. readFrom reads the tags in ascending order and writeTo
 * writes them in the same order. The three ints are always written, and the three strings only
 * when non-null, so their tags can be absent from the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGangSimpleInfo extends JceStruct {

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.gang_level = inputStream.read(this.gang_level, 0, false);
		this.gang_name = inputStream.readString(1, false);
		// is_leader is an int on the wire rather than a boolean, so both sides must treat tag 2 as
		// an integer.
		this.is_leader = inputStream.read(this.is_leader, 2, false);
		this.flag_name = inputStream.readString(3, false);
		this.jump_url = inputStream.readString(4, false);
		// gang_id sits last at tag 5 and is an int here, unlike the long ids in the group structs
		// of this package.
		this.gang_id = inputStream.read(this.gang_id, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		// Tag 0 is always written, so a decoded copy of this output keeps the written level
		// instead of the default 0.
		outputStream.write(this.gang_level, 0);
		if (this.gang_name != null) {
			outputStream.write(this.gang_name, 1);
		}
		outputStream.write(this.is_leader, 2);
		if (this.flag_name != null) {
			outputStream.write(this.flag_name, 3);
		}
		if (this.jump_url != null) {
			outputStream.write(this.jump_url, 4);
		}
		outputStream.write(this.gang_id, 5);
	}

	public int gang_level = 0;

	@Nullable
	public String gang_name = "";

	public int is_leader = 0;

	@Nullable
	public String flag_name = "";

	@Nullable
	public String jump_url = "";

	public int gang_id = 0;

	/**
	 * A default instance writes tags 0, 2 and 5 as 0 and the strings as empty strings, since they
	 * start as "" rather than null.
	 */
	public SGangSimpleInfo() {

	}

	public SGangSimpleInfo(int gang_level) {

		this.gang_level = gang_level;

	}

	public SGangSimpleInfo(int gang_level, String gang_name) {

		this.gang_level = gang_level;
		this.gang_name = gang_name;

	}

	public SGangSimpleInfo(int gang_level, String gang_name, int is_leader) {

		this.gang_level = gang_level;
		this.gang_name = gang_name;
		this.is_leader = is_leader;

	}

	public SGangSimpleInfo(int gang_level, String gang_name, int is_leader, String flag_name) {

		this.gang_level = gang_level;
		this.gang_name = gang_name;
		this.is_leader = is_leader;
		this.flag_name = flag_name;

	}

	public SGangSimpleInfo(int gang_level, String gang_name, int is_leader, String flag_name, String jump_url) {

		this.gang_level = gang_level;
		this.gang_name = gang_name;
		this.is_leader = is_leader;
		this.flag_name = flag_name;
		this.jump_url = jump_url;

	}

	/**
	 * Each shorter constructor sets a leading run of the six fields in tag order; this one sets
	 * them all.
	 */
	public SGangSimpleInfo(int gang_level, String gang_name, int is_leader, String flag_name, String jump_url, int gang_id) {

		this.gang_level = gang_level;
		this.gang_name = gang_name;
		this.is_leader = is_leader;
		this.flag_name = flag_name;
		this.jump_url = jump_url;
		this.gang_id = gang_id;

	}
}
