/*
 * Holds a poll request: a required pollDataKey at tag 0, then optional pollContext, requestType,
 * needMarkInfo and markContext. Both ints are always written, while the two optional strings are
 * written only when non-null.
 */
package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class LivePollRequest extends JceStruct {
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

   public void readFrom(JceInputStream in) {
      this.pollDataKey = in.readString(0, true);
      this.pollContext = in.readString(1, false);
      // When tag 2 or 3 is absent, the int keeps its current value because that value is passed as
      // the default; on a fresh instance that is 0.
      this.requestType = in.read(this.requestType, 2, false);
      this.needMarkInfo = in.read(this.needMarkInfo, 3, false);
      this.markContext = in.readString(4, false);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.pollDataKey, 0);
      if(this.pollContext != null) {
         out.write(this.pollContext, 1);
      }

      out.write(this.requestType, 2);
      out.write(this.needMarkInfo, 3);
      if(this.markContext != null) {
         out.write(this.markContext, 4);
      }

   }
}
