/*
 * Paged list of PidInfo records that converts itself to and from the JCE tagged format. writeTo
 * emits the list, the more-pages flag and the page cursor under tags 0, 1 and 2. readFrom reads
 * the same tags back, and all three are required. Decoding the list relies on the static prototype
 * list to learn its element type.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class PidList extends JceStruct{

	public ArrayList<PidInfo> pidList;
	public boolean hasNext;
	public String pageContext;

	public PidList() {
		this.pidList = null;
		// hasNext starts true, so a freshly built object reports more pages until a read or the
		// caller sets it otherwise.
		this.hasNext = true;
		this.pageContext = "";
	}

	public PidList(ArrayList<PidInfo> pidList, boolean hasNext, String pageContext) {
		this.pidList = pidList;
		this.hasNext = hasNext;
		this.pageContext = pageContext;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.pidList, 0);
		out.write(this.hasNext, 1);
		out.write(this.pageContext, 2);
	}
	
	// Prototype list telling the reader which element type to decode
	static ArrayList<PidInfo> cache_pidList = new ArrayList<PidInfo>();

	static {
		PidInfo info = new PidInfo();
		cache_pidList.add(info);
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.pidList = (ArrayList<PidInfo>) in.read((Object) cache_pidList, 0,
				true);
		this.hasNext = in.read(this.hasNext, 1, true);
		this.pageContext = in.readString(2, true);
	}

	@Override
	public String toString() {
		return "PidList [pidList=" + pidList + ", hasNext=" + hasNext
				+ ", pageContext=" + pageContext + "]";
	}
}
