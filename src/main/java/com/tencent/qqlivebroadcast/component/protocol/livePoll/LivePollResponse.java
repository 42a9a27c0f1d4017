package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Poll reply with 22 fields numbered 0 to 21. Only errCode passes true. Every other field passes
 * false, and writeTo skips each reference-typed one when null.
 */
public final class LivePollResponse extends c {
   /**
    * The four cache_ statics are shared across instances and built once at class load. readFrom
    * passes each to the read for fields 2, 3, 9 and 17.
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
    * These two default to true, unlike every other field here. readFrom passes the current value
    * in, so a fresh instance starts from true.
    */
   public boolean isPraiseOpen = true;
   public boolean isGiftUse = true;
   public long popularity = 0L;

   static {
      // Each map gets one "" key mapped to 0, and the list gets one default CMarkInfo. Only
      // cache_refreshTimeOut is created in its declaration; the rest are created here.
      Integer timeOutValue = Integer.valueOf(0);
      cache_refreshTimeOut.put("", timeOutValue);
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
    * Read numbers must stay in step with writeTo, running 0 through 21 with no gaps. A new field
    * would take the next free number, 22, on both sides.
    */
   public void readFrom(f in) {
      this.errCode = in.a(this.errCode, 0, true);
      this.pollContext = in.a(1, false);
      Map cacheRefreshTimeOut = cache_refreshTimeOut;
      this.refreshTimeOut = (Map)in.a((Object)cacheRefreshTimeOut, 2, false);
      Map cacheRefreshFlag = cache_refreshFlag;
      this.refreshFlag = (Map)in.a((Object)cacheRefreshFlag, 3, false);
      this.onlineNumber = in.a(this.onlineNumber, 4, false);
      this.attentNumber = in.a(this.attentNumber, 5, false);
      this.giftCount = in.a(this.giftCount, 6, false);
      this.myGiftCount = in.a(this.myGiftCount, 7, false);
      this.liveStatus = in.a(this.liveStatus, 8, false);
      Action cacheLiveEndAction = cache_liveEndAction;
      Action endAction = (Action)in.a(cacheLiveEndAction, 9, false);
      this.liveEndAction = endAction;
      this.pollTimeOut = in.a(this.pollTimeOut, 10, false);
      this.serverTime = in.a(this.serverTime, 11, false);
      this.liveStartTime = in.a(this.liveStartTime, 12, false);
      this.streamId = in.a(13, false);
      this.playCount = in.a(this.playCount, 14, false);
      this.likeNum = in.a(this.likeNum, 15, false);
      this.liveSubStatus = in.a(this.liveSubStatus, 16, false);
      ArrayList cacheMarkList = cache_markList;
      ArrayList marks = (ArrayList)in.a((Object)cacheMarkList, 17, false);
      this.markList = marks;
      this.markContext = in.a(18, false);
      this.isPraiseOpen = in.a(this.isPraiseOpen, 19, false);
      this.isGiftUse = in.a(this.isGiftUse, 20, false);
      this.popularity = in.a(this.popularity, 21, false);
   }

   public void writeTo(h out) {
      out.a(this.errCode, 0);
      if(this.pollContext != null) {
         out.a(this.pollContext, 1);
      }

      // refreshTimeOut, refreshFlag, liveEndAction and markList all default to null. Their guards
      // therefore apply even to instances built with the no-arg constructor.
      if(this.refreshTimeOut != null) {
         out.a(this.refreshTimeOut, 2);
      }

      if(this.refreshFlag != null) {
         out.a(this.refreshFlag, 3);
      }

      out.a(this.onlineNumber, 4);
      out.a(this.attentNumber, 5);
      out.a(this.giftCount, 6);
      out.a(this.myGiftCount, 7);
      out.a(this.liveStatus, 8);
      if(this.liveEndAction != null) {
         out.a(this.liveEndAction, 9);
      }

      out.a(this.pollTimeOut, 10);
      out.a(this.serverTime, 11);
      out.a(this.liveStartTime, 12);
      if(this.streamId != null) {
         out.a(this.streamId, 13);
      }

      out.a(this.playCount, 14);
      out.a(this.likeNum, 15);
      out.a(this.liveSubStatus, 16);
      if(this.markList != null) {
         out.a(this.markList, 17);
      }

      if(this.markContext != null) {
         out.a(this.markContext, 18);
      }

      out.a(this.isPraiseOpen, 19);
      out.a(this.isGiftUse, 20);
      out.a(this.popularity, 21);
   }
}
