/*
 * Paged list of VidInfo records encoded in JCE: tag 0 holds the list, tag 1 the more-pages flag
 * and tag 2 the page cursor. Each is written unconditionally and read as required. readFrom
 * decodes the list through cache_vidList, whose single default VidInfo gives the element type.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class VidList extends JceStruct{

	public ArrayList<VidInfo> vidList;
	public boolean hasNext;
	public String pageContext;

	public VidList() {
		this.vidList = null;
		this.hasNext = true;
		this.pageContext = "";
	}
	
	public VidList(ArrayList<VidInfo> vidList, boolean hasNext, String pageContext) {
		this.vidList = vidList;
		this.hasNext = hasNext;
		this.pageContext = pageContext;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.vidList, 0);
		out.write(this.hasNext, 1);
		out.write(this.pageContext, 2);
	}
	
	// Prototype list telling the reader which element type to decode
	static ArrayList<VidInfo> cache_vidList = new ArrayList<VidInfo>();

	static {
		VidInfo info = new VidInfo();
		// Because the prototype is static, every VidList decode uses this one instance.
		cache_vidList.add(info);
	}
	
	@Override
	public void readFrom(JceInputStream in) {
		this.vidList = (ArrayList<VidInfo>) in.read((Object) cache_vidList, 0,
				true);
		this.hasNext = in.read(this.hasNext, 1, true);
		this.pageContext = in.readString(2, true);
	}

	@Override
	public String toString() {
		return "VidList [vidList=" + vidList + ", hasNext=" + hasNext
				+ ", pageContext=" + pageContext + "]";
	}
}
