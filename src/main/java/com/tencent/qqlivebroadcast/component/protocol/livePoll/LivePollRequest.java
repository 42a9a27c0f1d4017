package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * pollDataKey, number 0, is the only field passed true. The rest pass false.
 */
public final class LivePollRequest extends c {
   public String pollDataKey = "";
   public String pollContext = "";
   public int requestType = 0;
   public int needMarkInfo = 0;
   public String markContext = "";

   public LivePollRequest() {
   }

   public LivePollRequest(String pollDataKey, String pollContext, int requestType, int needMarkInfo, String markContext) {
      this.pollDataKey = pollDataKey;
      this.pollContext = pollContext;
      this.requestType = requestType;
      this.needMarkInfo = needMarkInfo;
      this.markContext = markContext;
   }

   public void readFrom(f in) {
      this.pollDataKey = in.a(0, true);
      this.pollContext = in.a(1, false);
      this.requestType = in.a(this.requestType, 2, false);
      this.needMarkInfo = in.a(this.needMarkInfo, 3, false);
      this.markContext = in.a(4, false);
   }

   /**
    * pollDataKey is written without a null check. pollContext and markContext are skipped when
    * null, and the two ints are always written.
    */
   public void writeTo(h out) {
      out.a(this.pollDataKey, 0);
      if(this.pollContext != null) {
         out.a(this.pollContext, 1);
      }

      out.a(this.requestType, 2);
      out.a(this.needMarkInfo, 3);
      if(this.markContext != null) {
         out.a(this.markContext, 4);
      }

   }
}
