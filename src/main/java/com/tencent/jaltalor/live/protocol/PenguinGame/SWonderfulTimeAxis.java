/*
 * Wrapper holding a required list of SWonderfulMomentData at JCE tag 0. The field and its template
 * both use the spelling wonderfual_moment_list.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWonderfulTimeAxis extends JceStruct {
  
  public ArrayList<SWonderfulMomentData> wonderfual_moment_list = null;
  
  public SWonderfulTimeAxis() {
  }

  public SWonderfulTimeAxis(
			ArrayList<SWonderfulMomentData> wonderfual_moment_list) {
    this.wonderfual_moment_list = wonderfual_moment_list;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // The template supplies the element type. Since tag 0 is required, a stream without it fails
    // to decode.
    this.wonderfual_moment_list = (ArrayList<SWonderfulMomentData>)jceInputStream.read((Object)cache_wonderfual_moment_list, 0, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.wonderfual_moment_list, 0);
  }

  /**
   * Built once in the static block with one default SWonderfulMomentData so the list element type
   * is concrete.
   */
  static ArrayList<SWonderfulMomentData> cache_wonderfual_moment_list;
  static {
    cache_wonderfual_moment_list = new ArrayList<SWonderfulMomentData>();
    SWonderfulMomentData data = new SWonderfulMomentData();
    cache_wonderfual_moment_list.add(data);
  }
}
