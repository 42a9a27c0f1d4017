/*
 * Pairs a name with a list of SCompletionDetail entries under JCE tags 0 and 1. The static cache
 * list holds one default SCompletionDetail so the reader can tell the element type; each decoded
 * element is built through that type's own readFrom. A null name or list is skipped by writeTo.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCompletion extends JceStruct {

	private static final long serialVersionUID = 0L;

	static ArrayList<SCompletionDetail> cache_vec_detail = new ArrayList<>();

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.name = inputStream.readString(0, false);
		// The cache is only a type prototype; vec_detail receives the decoded list, not the cache
		// itself.
		this.vec_detail = (ArrayList) inputStream.read((Object) cache_vec_detail, 1, false);
	}

	static {
		// One element is enough: the reader takes the element type from the first entry, and an
		// empty cache would give it none.
		SCompletionDetail detail = new SCompletionDetail();
		cache_vec_detail.add(detail);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		if (this.name != null) {
			outputStream.write(this.name, 0);
		}
		if (this.vec_detail != null) {
			outputStream.write(this.vec_detail, 1);
		}
	}

	@Nullable
	public String name = "";

	@Nullable
	public ArrayList<SCompletionDetail> vec_detail = null;

	public SCompletion() {

	}

	public SCompletion(String name) {

		this.name = name;

	}

	public SCompletion(String name, ArrayList<SCompletionDetail> vec_detail) {

		this.name = name;
		this.vec_detail = vec_detail;

	}
}
