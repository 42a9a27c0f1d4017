/*
 * Holds one comment record with its ids, author details, counters and display strings, carried in
 * a JCE struct under tags 0 to 21. Every tag is optional when reading, and writeTo skips any
 * string field that is null, so a record can travel with only some of its fields. The constructor
 * takes its arguments in tag order, which differs from the field declaration order.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DMComment extends JceStruct {
    /**
     * Fields are declared alphabetically; their wire tags come from writeTo and readFrom, not from
     * this order.
     */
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
     * Twenty-two arguments in ascending tag order, from ddwCommentId at tag 0 to dwHoldTime at tag
     * 21; swapping two of the same type, such as the int fields at tags 4 to 8, would still
     * compile but put values under the wrong tags.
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

    /**
     * Numeric fields are always written, strings only when non-null, so a null string leaves its
     * tag out of the payload.
     */
    public void writeTo(JceOutputStream writer) {
        writer.write(this.ddwCommentId, 0);
        writer.write(this.ddwTargetId, 1);
        if (this.sContent != null) {
            writer.write(this.sContent, 2);
        }
        writer.write(this.ddwUin, 3);
        writer.write(this.dwIsFriend, 4);
        writer.write(this.dwIsOp, 5);
        writer.write(this.dwIsSelf, 6);
        writer.write(this.dwTimePoint, 7);
        writer.write(this.dwUpCount, 8);
        writer.write(this.ddwPostTime, 9);
        if (this.strNickName != null) {
            writer.write(this.strNickName, 10);
        }
        if (this.strHeadUrl != null) {
            writer.write(this.strHeadUrl, 11);
        }
        if (this.strQQHeadUrl != null) {
            writer.write(this.strQQHeadUrl, 12);
        }
        if (this.strGiftUrl != null) {
            writer.write(this.strGiftUrl, 13);
        }
        // dwFirstTag sits between the string groups at tag 14, keeping the written tags ascending
        // even when strings around it are skipped.
        writer.write(this.dwFirstTag, 14);
        if (this.highlightColor != null) {
            writer.write(this.highlightColor, 15);
        }
        if (this.strHlwLevelPic != null) {
            writer.write(this.strHlwLevelPic, 16);
        }
        if (this.strBubbleId != null) {
            writer.write(this.strBubbleId, 17);
        }
        if (this.strDanmuBackPic != null) {
            writer.write(this.strDanmuBackPic, 18);
        }
        if (this.strDanmuBackColor != null) {
            writer.write(this.strDanmuBackColor, 19);
        }
        if (this.strDanmuBackHeadPic != null) {
            writer.write(this.strDanmuBackHeadPic, 20);
        }
        // dwHoldTime is the last tag, 21; writes stay in the ascending order that readFrom reads
        // them in.
        writer.write(this.dwHoldTime, 21);
    }

    public void readFrom(JceInputStream reader) {
        // Every read passes false, so a missing tag is not an error; for numbers the current value
        // is the default returned, e.g. a new instance missing tag 8 keeps dwUpCount at 0.
        this.ddwCommentId = reader.read(this.ddwCommentId, 0, false);
        this.ddwTargetId = reader.read(this.ddwTargetId, 1, false);
        // String reads take no default, so an absent tag does not preserve the field's previous
        // text.
        this.sContent = reader.readString(2, false);
        this.ddwUin = reader.read(this.ddwUin, 3, false);
        this.dwIsFriend = reader.read(this.dwIsFriend, 4, false);
        this.dwIsOp = reader.read(this.dwIsOp, 5, false);
        this.dwIsSelf = reader.read(this.dwIsSelf, 6, false);
        this.dwTimePoint = reader.read(this.dwTimePoint, 7, false);
        this.dwUpCount = reader.read(this.dwUpCount, 8, false);
        this.ddwPostTime = reader.read(this.ddwPostTime, 9, false);
        this.strNickName = reader.readString(10, false);
        this.strHeadUrl = reader.readString(11, false);
        this.strQQHeadUrl = reader.readString(12, false);
        this.strGiftUrl = reader.readString(13, false);
        this.dwFirstTag = reader.read(this.dwFirstTag, 14, false);
        this.highlightColor = reader.readString(15, false);
        this.strHlwLevelPic = reader.readString(16, false);
        this.strBubbleId = reader.readString(17, false);
        this.strDanmuBackPic = reader.readString(18, false);
        this.strDanmuBackColor = reader.readString(19, false);
        this.strDanmuBackHeadPic = reader.readString(20, false);
        this.dwHoldTime = reader.read(this.dwHoldTime, 21, false);
    }
}
