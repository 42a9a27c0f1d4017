/*
 * Record of six fields: two strings, head_url and hero_name, and four ints, kill, death, assistant
 * and time, under JCE tags 0 through 5. SCompletion nests a list of these under its tag 1, so each
 * element is decoded by this readFrom. writeTo always writes the four ints and writes a string
 * only when it is non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCompletionDetail extends JceStruct {

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		// A string whose tag is absent can come back null; the int reads pass the current value,
		// so a missing tag keeps the default 0.
		this.head_url = inputStream.readString(0, false);
		this.hero_name = inputStream.readString(1, false);
		this.kill = inputStream.read(this.kill, 2, false);
		this.death = inputStream.read(this.death, 3, false);
		this.assistant = inputStream.read(this.assistant, 4, false);
		this.time = inputStream.read(this.time, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		if (this.head_url != null) {
			outputStream.write(this.head_url, 0);
		}
		if (this.hero_name != null) {
			outputStream.write(this.hero_name, 1);
		}
		// The ints are written even when 0, so the reader always finds tags 2 through 5 in output
		// from this class.
		outputStream.write(this.kill, 2);
		outputStream.write(this.death, 3);
		outputStream.write(this.assistant, 4);
		outputStream.write(this.time, 5);
	}

	@Nullable
	public String head_url = "";

	@Nullable
	public String hero_name = "";

	public int kill = 0;

	public int death = 0;

	public int assistant = 0;

	public int time = 0;

	/**
	 * The no-argument constructor leaves every field at its default: empty strings and zero
	 * counts.
	 */
	public SCompletionDetail() {

	}

	public SCompletionDetail(String head_url) {

		this.head_url = head_url;

	}

	public SCompletionDetail(String head_url, String hero_name) {

		this.head_url = head_url;
		this.hero_name = hero_name;

	}

	public SCompletionDetail(String head_url, String hero_name, int kill) {

		this.head_url = head_url;
		this.hero_name = hero_name;
		this.kill = kill;

	}

	public SCompletionDetail(String head_url, String hero_name, int kill, int death) {

		this.head_url = head_url;
		this.hero_name = hero_name;
		this.kill = kill;
		this.death = death;

	}

	public SCompletionDetail(String head_url, String hero_name, int kill, int death, int assistant) {

		this.head_url = head_url;
		this.hero_name = hero_name;
		this.kill = kill;
		this.death = death;
		this.assistant = assistant;

	}

	/**
	 * Each shorter constructor sets a leading run of these fields in tag order and leaves the rest
	 * at their defaults; this one sets all six.
	 */
	public SCompletionDetail(String head_url, String hero_name, int kill, int death, int assistant, int time) {

		this.head_url = head_url;
		this.hero_name = hero_name;
		this.kill = kill;
		this.death = death;
		this.assistant = assistant;
		this.time = time;

	}
}
