/*
 * Holds the result of a poll: an error code at tag 0, the only required field, then optional live
 * state such as counts, status, timing, stream id, marks and two switches at tags 1 to 21. Maps,
 * the list and the nested Action are decoded through static sample objects. writeTo skips every
 * reference field that is null and always writes the primitives.
 */
package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LivePollResponse extends JceStruct {
   /**
    * The four cache_ statics are type samples handed to in.read. Each map holds an empty-string
    * key with Integer 0, the list holds one default CMarkInfo, and cache_liveEndAction is a
    * default Action, so the decoder knows the key, value and element types. They are filled once
    * in the static block and shared by all instances.
    */
   static Map<String, Integer> cache_refreshTimeOut = new HashMap();
   static Map<String, Integer> cache_refreshFlag;
   static Action cache_liveEndAction;
   static ArrayList<CMarkInfo> cache_markList;
   public int errCode = 0;
   public String pollContext = "";
   public Map<String, Integer> refreshTimeOut = null;
   public Map<String, Integer> refreshFlag = null;
   public long onlineNumber = 0L;
   public long attentNumber = 0L;
   public long giftCount = 0L;
   public long myGiftCount = 0L;
   public int liveStatus = 0;
   public Action liveEndAction = null;
   public int pollTimeOut = 0;
   public long serverTime = 0L;
   public long liveStartTime = 0L;
   public String streamId = "";
   public long playCount = 0L;
   public long likeNum = 0L;
   public int liveSubStatus = 0;
   public ArrayList<CMarkInfo> markList = null;
   public String markContext = "";
   /**
    * isPraiseOpen and isGiftUse start as true. Because readFrom passes the current value as the
    * default, a reply missing tag 19 or 20 leaves them true on a fresh instance, whereas missing
    * numeric tags leave 0.
    */
   public boolean isPraiseOpen = true;
   public boolean isGiftUse = true;
   public long popularity = 0L;

   static {
      Integer timeOutValue = Integer.valueOf(0);
      cache_refreshTimeOut.put("", timeOutValue);
      // cache_refreshFlag is created here rather than at its declaration, unlike
      // cache_refreshTimeOut. Either way it is ready before any readFrom runs, since the static
      // block completes when the class is initialised.
      cache_refreshFlag = new HashMap();
      Integer flagValue = Integer.valueOf(0);
      cache_refreshFlag.put("", flagValue);
      cache_liveEndAction = new Action();
      cache_markList = new ArrayList();
      CMarkInfo markInfo = new CMarkInfo();
      cache_markList.add(markInfo);
   }

   public LivePollResponse() {
   }

   public LivePollResponse(int errCode, String pollContext, Map<String, Integer> refreshTimeOut, Map<String, Integer> refreshFlag, long onlineNumber, long attentNumber, long giftCount, long myGiftCount, int liveStatus, Action liveEndAction, int pollTimeOut, long serverTime, long liveStartTime, String streamId, long playCount, long likeNum, int liveSubStatus, ArrayList<CMarkInfo> markList, String markContext, boolean isPraiseOpen, boolean isGiftUse, long popularity) {
      this.errCode = errCode;
      this.pollContext = pollContext;
      this.refreshTimeOut = refreshTimeOut;
      this.refreshFlag = refreshFlag;
      this.onlineNumber = onlineNumber;
      this.attentNumber = attentNumber;
      this.giftCount = giftCount;
      this.myGiftCount = myGiftCount;
      this.liveStatus = liveStatus;
      this.liveEndAction = liveEndAction;
      this.pollTimeOut = pollTimeOut;
      this.serverTime = serverTime;
      this.liveStartTime = liveStartTime;
      this.streamId = streamId;
      this.playCount = playCount;
      this.likeNum = likeNum;
      this.liveSubStatus = liveSubStatus;
      this.markList = markList;
      this.markContext = markContext;
      this.isPraiseOpen = isPraiseOpen;
      this.isGiftUse = isGiftUse;
      this.popularity = popularity;
   }

   /**
    * Fields are read in ascending tag order from 0 to 21, the same order writeTo emits them. Only
    * errCode must be present; for a reply carrying just tag 0, the primitive fields keep their
    * current values.
    */
   public void readFrom(JceInputStream in) {
      this.errCode = in.read(this.errCode, 0, true);
      this.pollContext = in.readString(1, false);
      Map cacheRefreshTimeOut = cache_refreshTimeOut;
      this.refreshTimeOut = (Map)in.read((Object)cacheRefreshTimeOut, 2, false);
      Map cacheRefreshFlag = cache_refreshFlag;
      this.refreshFlag = (Map)in.read((Object)cacheRefreshFlag, 3, false);
      this.onlineNumber = in.read(this.onlineNumber, 4, false);
      this.attentNumber = in.read(this.attentNumber, 5, false);
      this.giftCount = in.read(this.giftCount, 6, false);
      this.myGiftCount = in.read(this.myGiftCount, 7, false);
      this.liveStatus = in.read(this.liveStatus, 8, false);
      Action cacheLiveEndAction = cache_liveEndAction;
      Action endAction = (Action)in.read(cacheLiveEndAction, 9, false);
      this.liveEndAction = endAction;
      this.pollTimeOut = in.read(this.pollTimeOut, 10, false);
      this.serverTime = in.read(this.serverTime, 11, false);
      this.liveStartTime = in.read(this.liveStartTime, 12, false);
      this.streamId = in.readString(13, false);
      this.playCount = in.read(this.playCount, 14, false);
      this.likeNum = in.read(this.likeNum, 15, false);
      this.liveSubStatus = in.read(this.liveSubStatus, 16, false);
      // Like the two maps, the mark list decodes against a one-element sample, so each entry comes
      // back as a CMarkInfo.
      ArrayList cacheMarkList = cache_markList;
      ArrayList marks = (ArrayList)in.read((Object)cacheMarkList, 17, false);
      this.markList = marks;
      this.markContext = in.readString(18, false);
      this.isPraiseOpen = in.read(this.isPraiseOpen, 19, false);
      this.isGiftUse = in.read(this.isGiftUse, 20, false);
      this.popularity = in.read(this.popularity, 21, false);
   }

   /**
    * writeTo mirrors readFrom. Each reference field (the strings, both maps, liveEndAction and
    * markList) is guarded so that null leaves its tag out, matching its optional read, while the
    * primitives are always written, even when 0 or false.
    */
   public void writeTo(JceOutputStream out) {
      out.write(this.errCode, 0);
      if(this.pollContext != null) {
         out.write(this.pollContext, 1);
      }

      if(this.refreshTimeOut != null) {
         out.write(this.refreshTimeOut, 2);
      }

      if(this.refreshFlag != null) {
         out.write(this.refreshFlag, 3);
      }

      out.write(this.onlineNumber, 4);
      out.write(this.attentNumber, 5);
      out.write(this.giftCount, 6);
      out.write(this.myGiftCount, 7);
      out.write(this.liveStatus, 8);
      if(this.liveEndAction != null) {
         out.write(this.liveEndAction, 9);
      }

      out.write(this.pollTimeOut, 10);
      out.write(this.serverTime, 11);
      out.write(this.liveStartTime, 12);
      if(this.streamId != null) {
         out.write(this.streamId, 13);
      }

      out.write(this.playCount, 14);
      out.write(this.likeNum, 15);
      out.write(this.liveSubStatus, 16);
      if(this.markList != null) {
         out.write(this.markList, 17);
      }

      if(this.markContext != null) {
         out.write(this.markContext, 18);
      }

      out.write(this.isPraiseOpen, 19);
      out.write(this.isGiftUse, 20);
      out.write(this.popularity, 21);
   }
}
