/*
 * Sender uid, nick, content and send time are final and fixed in the constructor. Anchor, game,
 * message id, type, pid, server address and ext are filled in afterwards through setters, and
 * toString prints a subset of them for logging.
 */
package com.tencent.liveassistant.data.model.live;

import app.media.SystemTimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 主播发出的一条弹幕：发送者、内容、所在节目及扩展字段；发送时间取长连接时间（秒）
 */
public class DanmakuDetail {
    private final long uid;
    private final String nickName;
    private final String content;
    private final long danmakuTime;
    private long anchorId;
    /**
     * These string fields start as empty strings, so an unset one prints as blank rather than
     * null.
     */
    private String gameId = "";
    private String msgId = "";
    private int messageType;
    private String pid = "";
    private String serverIp = "";
    private Map<String, String> ext = new HashMap<>();

    public DanmakuDetail(long uid, String nickName, String content) {
        this.uid = uid;
        this.nickName = nickName;
        this.content = content;
        // The time is read once here, so it marks the moment of construction; no setter can change
        // it later.
        this.danmakuTime = SystemTimeUtil.getWnsConnectTime();
    }

    public long getUid() { return uid; }
    public String getNickName() { return nickName; }
    public String getContent() { return content; }
    public long getDanmakuTime() { return danmakuTime; }
    public long getAnchorId() { return anchorId; }
    public void setAnchorId(long anchorId) { this.anchorId = anchorId; }
    public String getGameId() { return gameId; }
    public void setGameId(String gameId) { this.gameId = gameId; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getServerIp() { return serverIp; }
    public void setServerIp(String serverIp) { this.serverIp = serverIp; }
    public Map<String, String> getExt() { return ext; }
    /**
     * Stores the given map itself, not a copy, so later changes to that map show through getExt.
     */
    public void setExt(Map<String, String> ext) { this.ext = ext; }

    @Override
    public String toString() {
        // danmakuTime, anchorId, gameId and serverIp are left out of this text.
        return "DanmakuDetail{uid=" + uid + ", nick=" + nickName + ", content=" + content + ", pid=" + pid
                + ", msgId=" + msgId + ", type=" + messageType + ", ext=" + ext + "}";
    }
}
