package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Every field is read with false, since readFrom passes false throughout. writeTo always sends the
 * numeric fields but skips any string field that is null.
 */
public final class DMComment extends c {
    public long ddwCommentId = 0;
    public long ddwPostTime = 0;
    public long ddwTargetId = 0;
    public long ddwUin = 0;
    public int dwFirstTag = 0;
    public int dwHoldTime = 0;
    public int dwIsFriend = 0;
    public int dwIsOp = 0;
    public int dwIsSelf = 0;
    public int dwTimePoint = 0;
    public int dwUpCount = 0;
    public String highlightColor = "";
    public String sContent = "";
    public String strBubbleId = "";
    public String strDanmuBackColor = "";
    public String strDanmuBackHeadPic = "";
    public String strDanmuBackPic = "";
    public String strGiftUrl = "";
    public String strHeadUrl = "";
    public String strHlwLevelPic = "";
    public String strNickName = "";
    public String strQQHeadUrl = "";

    public DMComment() {
    }

    /**
     * Parameters follow the numbering from 0 to 21: sContent is third at number 2, and dwHoldTime
     * is last at 21. Callers must pass them positionally in that order.
     */
    public DMComment(long ddwCommentId, long ddwTargetId, String sContent, long ddwUin, int dwIsFriend, int dwIsOp, int dwIsSelf, int dwTimePoint, int dwUpCount, long ddwPostTime, String strNickName, String strHeadUrl, String strQQHeadUrl, String strGiftUrl, int dwFirstTag, String highlightColor, String strHlwLevelPic, String strBubbleId, String strDanmuBackPic, String strDanmuBackColor, String strDanmuBackHeadPic, int dwHoldTime) {
        this.ddwCommentId = ddwCommentId;
        this.ddwTargetId = ddwTargetId;
        this.sContent = sContent;
        this.ddwUin = ddwUin;
        this.dwIsFriend = dwIsFriend;
        this.dwIsOp = dwIsOp;
        this.dwIsSelf = dwIsSelf;
        this.dwTimePoint = dwTimePoint;
        this.dwUpCount = dwUpCount;
        this.ddwPostTime = ddwPostTime;
        this.strNickName = strNickName;
        this.strHeadUrl = strHeadUrl;
        this.strQQHeadUrl = strQQHeadUrl;
        this.strGiftUrl = strGiftUrl;
        this.dwFirstTag = dwFirstTag;
        this.highlightColor = highlightColor;
        this.strHlwLevelPic = strHlwLevelPic;
        this.strBubbleId = strBubbleId;
        this.strDanmuBackPic = strDanmuBackPic;
        this.strDanmuBackColor = strDanmuBackColor;
        this.strDanmuBackHeadPic = strDanmuBackHeadPic;
        this.dwHoldTime = dwHoldTime;
    }

    public void writeTo(h writer) {
        writer.a(this.ddwCommentId, 0);
        writer.a(this.ddwTargetId, 1);
        // A null string is left out entirely rather than written. The same guard applies to every
        // string field below.
        if (this.sContent != null) {
            writer.a(this.sContent, 2);
        }
        writer.a(this.ddwUin, 3);
        writer.a(this.dwIsFriend, 4);
        writer.a(this.dwIsOp, 5);
        writer.a(this.dwIsSelf, 6);
        writer.a(this.dwTimePoint, 7);
        writer.a(this.dwUpCount, 8);
        writer.a(this.ddwPostTime, 9);
        if (this.strNickName != null) {
            writer.a(this.strNickName, 10);
        }
        if (this.strHeadUrl != null) {
            writer.a(this.strHeadUrl, 11);
        }
        if (this.strQQHeadUrl != null) {
            writer.a(this.strQQHeadUrl, 12);
        }
        if (this.strGiftUrl != null) {
            writer.a(this.strGiftUrl, 13);
        }
        writer.a(this.dwFirstTag, 14);
        if (this.highlightColor != null) {
            writer.a(this.highlightColor, 15);
        }
        if (this.strHlwLevelPic != null) {
            writer.a(this.strHlwLevelPic, 16);
        }
        if (this.strBubbleId != null) {
            writer.a(this.strBubbleId, 17);
        }
        if (this.strDanmuBackPic != null) {
            writer.a(this.strDanmuBackPic, 18);
        }
        if (this.strDanmuBackColor != null) {
            writer.a(this.strDanmuBackColor, 19);
        }
        if (this.strDanmuBackHeadPic != null) {
            writer.a(this.strDanmuBackHeadPic, 20);
        }
        writer.a(this.dwHoldTime, 21);
    }

    public void readFrom(f reader) {
        // Numbers here must stay equal to those in writeTo. For example, strBubbleId is 17 on both
        // sides and dwHoldTime is 21.
        this.ddwCommentId = reader.a(this.ddwCommentId, 0, false);
        this.ddwTargetId = reader.a(this.ddwTargetId, 1, false);
        this.sContent = reader.a(2, false);
        this.ddwUin = reader.a(this.ddwUin, 3, false);
        this.dwIsFriend = reader.a(this.dwIsFriend, 4, false);
        this.dwIsOp = reader.a(this.dwIsOp, 5, false);
        this.dwIsSelf = reader.a(this.dwIsSelf, 6, false);
        this.dwTimePoint = reader.a(this.dwTimePoint, 7, false);
        this.dwUpCount = reader.a(this.dwUpCount, 8, false);
        this.ddwPostTime = reader.a(this.ddwPostTime, 9, false);
        this.strNickName = reader.a(10, false);
        this.strHeadUrl = reader.a(11, false);
        this.strQQHeadUrl = reader.a(12, false);
        this.strGiftUrl = reader.a(13, false);
        this.dwFirstTag = reader.a(this.dwFirstTag, 14, false);
        this.highlightColor = reader.a(15, false);
        this.strHlwLevelPic = reader.a(16, false);
        this.strBubbleId = reader.a(17, false);
        this.strDanmuBackPic = reader.a(18, false);
        this.strDanmuBackColor = reader.a(19, false);
        this.strDanmuBackHeadPic = reader.a(20, false);
        this.dwHoldTime = reader.a(this.dwHoldTime, 21, false);
    }
}
