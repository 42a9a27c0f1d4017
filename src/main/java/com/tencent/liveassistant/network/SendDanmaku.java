/*
 * Builder-style task: setters return this so they can be chained, then execute turns the collected
 * fields into a DanmakuDetail and sends it through RequestHandler. Reply, color, lottery, copy and
 * display options accumulate in one ext map under fixed key names, and most of those setters skip
 * empty input, so a later empty call leaves an earlier value in place. Sender and anchor id both
 * come from the current account at execute time.
 */
package com.tencent.liveassistant.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.data.model.live.DanmakuDetail;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SSendBarrageRsp;

import app.log.Logger;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SendDanmaku extends WnsTask<SSendBarrageRsp> {

    private static final String TAG = "SendDanmaku";
    /**
     * Every string field starts as an empty string, so a DanmakuDetail built without calling a
     * setter carries empty text, not null.
     */
    private String mPid = "";
    //房间服务器的IP
    private String mServerIp = "";
    //弹幕信息
    private String mDanmakuContent = "";

    private String mGameId = "";
    private String mNickName = "";
    private String mMsgId = "";
    private String mTicket = "";
    private String mRandStr = "";

    /**
     * Extra key-value pairs sent with the message; named setters and addExt share this map, so a
     * later write to a key replaces the earlier value.
     */
    private Map<String, String> mExt = new HashMap<>();
    //@xxx格式的回复 需要，mExt中的几个参数
    private long mSenderUid = 0;
    private String mSenderNickName = "";
    private int mMessageType = 0;

    public SendDanmaku(@NonNull String pid) {
        mPid = pid;
    }

    public SendDanmaku setPid(String pid) {
        mPid = pid;
        return this;
    }

    /**
     * @param serverIp 房间服务器的IP
     */
    public SendDanmaku setServerIp(String serverIp) {
        mServerIp = serverIp;
        return this;
    }

    /**
     * @param content 弹幕内容
     */
    public SendDanmaku setDanmakuContent(String content) {
        mDanmakuContent = content;
        return this;
    }

    /**
     * A null game id is ignored and the empty default kept, unlike setNickName and setMsgId, which
     * store whatever they get.
     */
    public SendDanmaku setGameId(String gameId) {
        if (gameId != null) {
            mGameId = gameId;
        }
        return this;
    }

    public SendDanmaku setNickName(String nickName) {
        mNickName = nickName;
        return this;
    }

    public SendDanmaku setMsgId(String msgId) {
        mMsgId = msgId;
        return this;
    }

    // 两个参数都不为空时才生效
    public SendDanmaku setCaptchaToken(String ticket, String randStr) {
        if (!TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randStr)) {
            mTicket = ticket;
            mRandStr = randStr;
        }
        return this;
    }

    /**
     * Writes reply_uid into the ext map right away as the decimal text of the id, so 42 becomes
     * "42".
     */
    public SendDanmaku setSenderUid(int senderUid) {
        mSenderUid = senderUid;

        mExt.put("reply_uid", String.valueOf(mSenderUid));
        return this;
    }

    public SendDanmaku setSenderNick(String senderNick) {
        // null becomes an empty string, so the reply_nick entry never holds null.
        mSenderNickName = senderNick != null ? senderNick : "";
        mExt.put("reply_nick", mSenderNickName);
        return this;
    }

    public SendDanmaku setDanmakuColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            mExt.put("color", color);
        }
        return this;
    }

    public SendDanmaku setDanmakuRollback(String rollback) {
        if (!TextUtils.isEmpty(rollback)) {
            mExt.put("video_mode", rollback);
        }
        return this;
    }

    /**
     * Returns void, so it must be called as its own statement rather than inside a setter chain.
     */
    public void setMessageType(int type) {
        mMessageType = type;
    }

    /**
     * 设置主播口令响应的抽奖关键词
     */
    public SendDanmaku setAnchorLotteryId(String lotteryId) {
        if (!TextUtils.isEmpty(lotteryId)) {
            mExt.put("lottery_id", lotteryId);
        }
        return this;
    }


    /**
     * Passing false leaves any copy entry set by an earlier call in place.
     */
    public SendDanmaku setCopy(boolean copy) {
        if (copy) {
            mExt.put("copy", "1");
        }
        return this;
    }

    public SendDanmaku setBarrageShowType(String show_type) {
        if (!TextUtils.isEmpty(show_type)) {
            mExt.put("show_type", show_type);
        }
        return this;
    }

    public SendDanmaku addExt(String key, String value) {
        // Both key and value must be non-empty; a key such as color written here overrides the
        // value from setDanmakuColor.
        if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
            mExt.put(key, value);
        }
        return this;
    }

    @Override
    public Observable<SSendBarrageRsp> execute() {
        // The current account uid is used both as the sender id here and as the anchor id below.
        DanmakuDetail message = new DanmakuDetail(AccountUtil.getUid(), mNickName, mDanmakuContent);
        message.setAnchorId(AccountUtil.getUid());
        message.setGameId(mGameId);
        message.setMsgId(mMsgId);
        message.setMessageType(mMessageType);
        message.setPid(mPid);
        message.setServerIp(mServerIp);
        message.setExt(mExt);
        Logger.log(TAG, "send danmaku:" + message.toString());
        return RequestHandler.INSTANCE.sendDanmaku(message)
                .compose(applySchedulers());
    }
}
