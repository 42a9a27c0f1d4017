/*
 * Batch request carrying one user uid under JCE tag 0 and a list of Long ids under tag 1. The
 * static cache list holds a single 0L so the reader can tell the element type of the list. writeTo
 * always writes the uid and writes the list only when it is non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetNobleInvisibleUserCardBatchReq extends JceStruct {

	/**
	 * Constant command name for callers; readFrom and writeTo don't use it.
	 */
	public static final String WNS_COMMAND = "SGetNobleInvisibleUserCardBatch";

	private static final long serialVersionUID = 0L;

	static ArrayList<Long> cache_aids = new ArrayList<>();

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.user_uid = inputStream.read(this.user_uid, 0, false);
		this.aids = (ArrayList) inputStream.read((Object) cache_aids, 1, false);
	}

	static {
		// The 0L is only a type sample; it is not a default id, and decoded lists come from the
		// stream.
		Long key = 0L;
		cache_aids.add(key);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(this.user_uid, 0);
		if (this.aids != null) {
			outputStream.write(this.aids, 1);
		}
	}

	public long user_uid = 0;

	/**
	 * Starts as null, so a default-built request writes no tag 1 until a list is set.
	 */
	@Nullable
	public ArrayList<Long> aids = null;

	public SGetNobleInvisibleUserCardBatchReq() {

	}

	public SGetNobleInvisibleUserCardBatchReq(long user_uid) {

		this.user_uid = user_uid;

	}

	public SGetNobleInvisibleUserCardBatchReq(long user_uid, ArrayList<Long> aids) {

		this.user_uid = user_uid;
		this.aids = aids;

	}
}
