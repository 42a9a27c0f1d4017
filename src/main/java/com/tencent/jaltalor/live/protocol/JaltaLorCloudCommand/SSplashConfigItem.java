/*
 * Carries a JSON text and two long bounds as a JCE struct that serializes itself under tags 0, 1
 * and 2. readFrom and writeTo must use the same tag numbers for each field, and the display
 * methods print the same three fields in the same order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SSplashConfigItem extends JceStruct
		implements Cloneable {
	/**
	 * Starts as an empty string; writeTo skips it only when it has been set to null.
	 */
	public String json_content = "";
	public long start_tm = 0L;
	public long end_tm = 0L;

	public SSplashConfigItem() {
	}

	/**
	 * The class implements Cloneable, so super.clone returns a shallow field-by-field copy; the
	 * String is shared, and the two longs are copied.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Prints each field with its name at the given indent level, in tag order.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.json_content, "json_content");
		displayer.display(this.start_tm, "start_tm");
		displayer.display(this.end_tm, "end_tm");
	}

	/**
	 * Prints the bare values in one line; the true flag adds a separator after the first two
	 * values, and false leaves none after the last.
	 */
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.displaySimple(this.json_content, true);
		displayer.displaySimple(this.start_tm, true);
		displayer.displaySimple(this.end_tm, false);
	}

	/**
	 * Two items are equal when the text and both longs all match through JceUtil.equals; a null
	 * argument gives false.
	 */
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		SSplashConfigItem item = (SSplashConfigItem) other;
		return (JceUtil.equals(this.json_content, item.json_content)) &&
				(JceUtil.equals(this.start_tm, item.start_tm)) &&
				(JceUtil.equals(this.end_tm, item.end_tm));
	}

	public long getEnd_tm() {
		return this.end_tm;
	}

	public String getJson_content() {
		return this.json_content;
	}

	public long getStart_tm() {
		return this.start_tm;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * All three tags are optional; for the longs the current field value is passed in and kept
	 * when the tag is absent.
	 */
	public void readFrom(JceInputStream input) {
		this.json_content = input.readString(0, false);
		this.start_tm = input.read(this.start_tm, 1, false);
		this.end_tm = input.read(this.end_tm, 2, false);
	}

	public void setEnd_tm(long end_tm) {
		this.end_tm = end_tm;
	}

	public void setJson_content(String json_content) {
		this.json_content = json_content;
	}

	public void setStart_tm(long start_tm) {
		this.start_tm = start_tm;
	}

	/**
	 * The text is left out of the stream when null, while both longs are always written, even when
	 * 0.
	 */
	public void writeTo(JceOutputStream output) {
		if (this.json_content != null) {
			output.write(this.json_content, 0);
		}
		output.write(this.start_tm, 1);
		output.write(this.end_tm, 2);
	}

	/**
	 * Sets all three fields at once; unlike the no-argument form, json_content may be left null
	 * here.
	 */
	public SSplashConfigItem(String json_content, long start_tm, long end_tm) {
		this.json_content = json_content;
		this.start_tm = start_tm;
		this.end_tm = end_tm;
	}

	/**
	 * Returns a literal, so it must be edited by hand if the class is renamed.
	 */
	public String className() {
		return "SSplashConfigItem";
	}

	/**
	 * Returns a literal package-qualified name, which must be edited by hand if the class moves or
	 * is renamed.
	 */
	public String fullClassName() {
		return "com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SSplashConfigItem";
	}
}
