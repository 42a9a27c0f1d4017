/*
 * Holds one mark entry: id and cate are required, while the long vbt and the five strings sid,
 * plsimg, plsimglink, iu and t are optional. writeTo skips any of those strings that is null, so
 * absent values are left out of the output instead of being written.
 */
package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class CMarkInfo extends JceStruct {
   public long id = 0L;
   public int cate = 0;
   public long vbt = 0L;
   public String sid = "";
   public String plsimg = "";
   public String plsimglink = "";
   public String iu = "";
   public String t = "";

   public CMarkInfo() {
   }

   public CMarkInfo(long id, int cate, long vbt, String sid, String plsimg, String plsimglink, String iu, String t) {
      this.id = id;
      this.cate = cate;
      this.vbt = vbt;
      this.sid = sid;
      this.plsimg = plsimg;
      this.plsimglink = plsimglink;
      this.iu = iu;
      this.t = t;
   }

   public void readFrom(JceInputStream in) {
      this.id = in.read(this.id, 0, true);
      this.cate = in.read(this.cate, 1, true);
      // For the optional vbt, the current value is passed as the default. If tag 2 is absent the
      // field keeps what it held, which is 0 on a new instance.
      this.vbt = in.read(this.vbt, 2, false);
      this.sid = in.readString(3, false);
      this.plsimg = in.readString(4, false);
      this.plsimglink = in.readString(5, false);
      this.iu = in.readString(6, false);
      this.t = in.readString(7, false);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.id, 0);
      out.write(this.cate, 1);
      out.write(this.vbt, 2);
      if(this.sid != null) {
         out.write(this.sid, 3);
      }

      if(this.plsimg != null) {
         out.write(this.plsimg, 4);
      }

      if(this.plsimglink != null) {
         out.write(this.plsimglink, 5);
      }

      if(this.iu != null) {
         out.write(this.iu, 6);
      }

      if(this.t != null) {
         out.write(this.t, 7);
      }

   }
}
