package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SWonderfulTimeAxis extends g_2 {
  
  /**
   * Lists SWonderfulMomentData entries, each an id and begin_ts pair, as field 0. It starts as
   * null.
   */
  public ArrayList<SWonderfulMomentData> wonderfual_moment_list = null;
  
  public SWonderfulTimeAxis() {
  }

  public SWonderfulTimeAxis(
			ArrayList<SWonderfulMomentData> wonderfual_moment_list) {
    this.wonderfual_moment_list = wonderfual_moment_list;
  }

  public void readFrom(e_2 jceInputStream) {
    this.wonderfual_moment_list = (ArrayList<SWonderfulMomentData>)jceInputStream.a((Object)cache_wonderfual_moment_list, 0, true);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.wonderfual_moment_list, 0);
  }

  /**
   * One default SWonderfulMomentData, passed into the read of field 0.
   */
  static ArrayList<SWonderfulMomentData> cache_wonderfual_moment_list;
  static {
    cache_wonderfual_moment_list = new ArrayList<SWonderfulMomentData>();
    SWonderfulMomentData data = new SWonderfulMomentData();
    cache_wonderfual_moment_list.add(data);
  }
}
