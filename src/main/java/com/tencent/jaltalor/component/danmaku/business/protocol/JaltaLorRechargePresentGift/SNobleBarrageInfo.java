/*
 * Barrage display settings for a noble level: colours, a display time, several picture strings
 * with frames, backs and shading, an animation flag, and an integer-keyed string map at tag 14.
 * readFrom and writeTo walk the same twenty tags, 0 through 19, in ascending order. The two int
 * fields are always written. Each string or map field is written only when it is not null, so a
 * null field is simply absent from the output.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SNobleBarrageInfo extends JceStruct {

	/**
	 * Template with one Integer-to-String entry that tells the stream how to decode the tag-14
	 * map; the static block fills it at class load.
	 */
	static Map<Integer, String> cache_pic_hori_tail;

	public String box_color = "";

	public String barrage_color = "";

	/**
	 * Plain int with default 0; it is passed to the reader as its own fallback, so a missing tag 2
	 * leaves the current value in place.
	 */
	public int barrage_time = 0;

	public String pic_clas = "";

	public String pic_hori = "";

	public String pic_veri = "";

	public String frame_color = "";

	public String back_color = "";

	public String pic_veri_frame = "";

	public String pic_veri_back = "";

	public String pic_clas_shading = "";

	/**
	 * Int flag at tag 11; like barrage_time it has no null case, so it is always written, and on
	 * read it keeps its current value if the tag is missing.
	 */
	public int is_support_anim = 0;

	public String pic_hori_head = "";

	public String pic_hori_mid = "";

	/**
	 * Only map field; it is null by default, so a freshly built instance writes no tag 14 unless a
	 * map is set.
	 */
	public Map<Integer, String> pic_hori_tail = null;

	public String pic_veri_shading = "";

	public String dark_color_start = "";

	public String dark_color_end = "";

	public String light_color_start = "";

	public String light_color_end = "";

	public SNobleBarrageInfo() {
	}

	/**
	 * Assigns all twenty fields as given, with no null checks; null strings or a null map are
	 * later skipped by writeTo.
	 */
	public SNobleBarrageInfo(String box_color, String barrage_color, int barrage_time, String pic_clas, String pic_hori, String pic_veri, String frame_color,
			String back_color, String pic_veri_frame, String pic_veri_back, String pic_clas_shading, int is_support_anim, String pic_hori_head, String pic_hori_mid,
			Map<Integer, String> pic_hori_tail, String pic_veri_shading, String dark_color_start, String dark_color_end, String light_color_start,
			String light_color_end) {
		this.box_color = box_color;
		this.barrage_color = barrage_color;
		this.barrage_time = barrage_time;
		this.pic_clas = pic_clas;
		this.pic_hori = pic_hori;
		this.pic_veri = pic_veri;
		this.frame_color = frame_color;
		this.back_color = back_color;
		this.pic_veri_frame = pic_veri_frame;
		this.pic_veri_back = pic_veri_back;
		this.pic_clas_shading = pic_clas_shading;
		this.is_support_anim = is_support_anim;
		this.pic_hori_head = pic_hori_head;
		this.pic_hori_mid = pic_hori_mid;
		this.pic_hori_tail = pic_hori_tail;
		this.pic_veri_shading = pic_veri_shading;
		this.dark_color_start = dark_color_start;
		this.dark_color_end = dark_color_end;
		this.light_color_start = light_color_start;
		this.light_color_end = light_color_end;
	}

	/**
	 * Tags must stay in step with writeTo: each field is read under the same tag number it is
	 * written under. No tag is required, so a stream holding only some tags still decodes.
	 */
	@Override
	public void readFrom(JceInputStream tafInputStream) {
		box_color = tafInputStream.readString(0, false);
		barrage_color = tafInputStream.readString(1, false);
		barrage_time = tafInputStream.read(barrage_time, 2, false);
		pic_clas = tafInputStream.readString(3, false);
		pic_hori = tafInputStream.readString(4, false);
		pic_veri = tafInputStream.readString(5, false);
		frame_color = tafInputStream.readString(6, false);
		back_color = tafInputStream.readString(7, false);
		pic_veri_frame = tafInputStream.readString(8, false);
		pic_veri_back = tafInputStream.readString(9, false);
		pic_clas_shading = tafInputStream.readString(10, false);
		is_support_anim = tafInputStream.read(is_support_anim, 11, false);
		pic_hori_head = tafInputStream.readString(12, false);
		pic_hori_mid = tafInputStream.readString(13, false);
		// The raw cast to Map is unchecked; the Integer and String element types come from the
		// template entry in cache_pic_hori_tail.
		pic_hori_tail = (Map) tafInputStream.read((Object) cache_pic_hori_tail, 14, false);
		pic_veri_shading = tafInputStream.readString(15, false);
		dark_color_start = tafInputStream.readString(16, false);
		dark_color_end = tafInputStream.readString(17, false);
		light_color_start = tafInputStream.readString(18, false);
		light_color_end = tafInputStream.readString(19, false);
	}

	/**
	 * Writes fields in ascending tag order, 0 to 19. The ints at tags 2 and 11 go out
	 * unconditionally, so even a default instance emits those two tags.
	 */
	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		if (box_color != null) {
			tafOutputStream.write(box_color, 0);
		}
		if (barrage_color != null) {
			tafOutputStream.write(barrage_color, 1);
		}
		tafOutputStream.write(barrage_time, 2);
		if (pic_clas != null) {
			tafOutputStream.write(pic_clas, 3);
		}
		if (pic_hori != null) {
			tafOutputStream.write(pic_hori, 4);
		}
		if (pic_veri != null) {
			tafOutputStream.write(pic_veri, 5);
		}
		if (frame_color != null) {
			tafOutputStream.write(frame_color, 6);
		}
		if (back_color != null) {
			tafOutputStream.write(back_color, 7);
		}
		if (pic_veri_frame != null) {
			tafOutputStream.write(pic_veri_frame, 8);
		}
		if (pic_veri_back != null) {
			tafOutputStream.write(pic_veri_back, 9);
		}
		if (pic_clas_shading != null) {
			tafOutputStream.write(pic_clas_shading, 10);
		}
		tafOutputStream.write(is_support_anim, 11);
		if (pic_hori_head != null) {
			tafOutputStream.write(pic_hori_head, 12);
		}
		if (pic_hori_mid != null) {
			tafOutputStream.write(pic_hori_mid, 13);
		}
		if (pic_hori_tail != null) {
			tafOutputStream.write(pic_hori_tail, 14);
		}
		if (pic_veri_shading != null) {
			tafOutputStream.write(pic_veri_shading, 15);
		}
		if (dark_color_start != null) {
			tafOutputStream.write(dark_color_start, 16);
		}
		if (dark_color_end != null) {
			tafOutputStream.write(dark_color_end, 17);
		}
		if (light_color_start != null) {
			tafOutputStream.write(light_color_start, 18);
		}
		if (light_color_end != null) {
			tafOutputStream.write(light_color_end, 19);
		}
	}

	static {

		// Built once at class load, before any readFrom can run, so the template is ready for the
		// first decode.
		cache_pic_hori_tail = new HashMap<>();

		Integer key = 0;

		String value = "";

		// The entry's key 0 and empty value carry no data; only their types matter to the decoder.
		cache_pic_hori_tail.put(key, value);
	}
}
