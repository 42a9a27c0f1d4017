package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Only id and cate pass true, while fields 2 to 7 pass false. writeTo guards each optional string
 * with a null check but always writes vbt.
 */
public final class CMarkInfo extends c {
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

   public void readFrom(f in) {
      this.id = in.a(this.id, 0, true);
      this.cate = in.a(this.cate, 1, true);
      this.vbt = in.a(this.vbt, 2, false);
      this.sid = in.a(3, false);
      this.plsimg = in.a(4, false);
      this.plsimglink = in.a(5, false);
      this.iu = in.a(6, false);
      this.t = in.a(7, false);
   }

   /**
    * vbt is a long and has no null state, so only strings 3 to 7 are skipped when null.
    */
   public void writeTo(h out) {
      out.a(this.id, 0);
      out.a(this.cate, 1);
      out.a(this.vbt, 2);
      if(this.sid != null) {
         out.a(this.sid, 3);
      }

      if(this.plsimg != null) {
         out.a(this.plsimg, 4);
      }

      if(this.plsimglink != null) {
         out.a(this.plsimglink, 5);
      }

      if(this.iu != null) {
         out.a(this.iu, 6);
      }

      if(this.t != null) {
         out.a(this.t, 7);
      }

   }
}
