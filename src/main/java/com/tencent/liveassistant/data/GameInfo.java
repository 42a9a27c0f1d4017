/*
 * Database-backed description of a live-streamable game: its identity, package name, screen
 * direction, account binding, attributes, cover image limits and category. The full constructor
 * fills it from server protocol objects. updateByGameAccount later overwrites the binding fields
 * from a chosen GameAccountInfo. Fields marked DbIgnore, such as isVertical, attributes, tags and
 * child games, are not stored, and updateDBAttrs recomputes isVertical after a reload.
 */
package com.tencent.liveassistant.data;

import app.util.EmptyUtil;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbIgnore;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCoverInfo;

import app.media.LiveLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameInfo extends DbEntity implements Serializable {

    private static final String TAG = "GameInfo";
    //游戏方向
    public static final int DIRECTOR_LANDSCAPE = 0;//横屏
    public static final int DIRECTOR_PORTRAIT = 1;//竖屏
    public static final int DIRECTOR_CUSTOM = 2;//自适应

    public String gameAppId;
    public String gameName;
    public String iconUrl;
    public String packageName;
    public int recommended_clarity_value;

    /**
     * Whether the game needs an account binding before use; bindTips carries the hint to show for
     * it.
     */
    public boolean isNeedBind;
    public String bindTips;
    public long bindUin; //帐号绑定相关信息
    public String bindWXOpenId; //微信openid
    public long bindAuthorizedTime; //微信授权到期时间
    public long  bindTime; //qq绑定时间
    public String nickName; //qq帐号昵称
    public int bindType; //帐号类型
    public long bindUid; //微信相关uid信息

    /**
     * Stored, unlike isVertical, which is derived from it.
     */
    public int director;//游戏方向 0:横屏,1:竖屏,2:自适应

    /**
     * True only when director is DIRECTOR_PORTRAIT; the adaptive value 2 gives false.
     */
    @DbIgnore
    public boolean isVertical;//是否竖屏

    @DbIgnore
    public ArrayList<GameAttrInfo> gameAttrInfo;//游戏属性
    /**
     * Stored flag for whether attributes exist, since the attribute list itself is not saved.
     */
    public boolean hasGameAttr = false;

    /**
     * -1 means no position was given; the full constructor overwrites both values.
     */
    public int xPos = -1;
    public int yPos = -1;

    /**
     * Starts as an empty list; setTagList can replace it with null.
     */
    @DbIgnore
    public ArrayList<Integer> tagList = new ArrayList<>();

    //游戏类型
    public int gameCategory = 1;

    //游戏授权成功,默认为已授权成功
    public boolean isAuthed = true;

    /**
     * Cover image limits copied from SGameCoverInfo; they stay 0 when the server sends no cover
     * info.
     */
    public int sGameCoverInfo_max_size;
    public int sGameCoverInfo_max_height;
    public int sGameCoverInfo_max_width;

    /**
     * Child games, read by GameInfoChooseHistory to record their app ids.
     */
    @DbIgnore
    public List<GameInfo> gameInfos = null;

    @DbIgnore
    public boolean has_common_tag = false;

    public int forbidWeXin = 1;

    public GameInfo() {

    }

    /**
     * The argument must be non-null. A candidate with a null or empty id never matches, even when
     * this id is also empty.
     */
    public boolean isSameGameId(GameInfo testGameInfo) {
        if (EmptyUtil.isNullOrNullString(testGameInfo.gameAppId)) return false;
        return testGameInfo.gameAppId.equals(this.gameAppId);
    }

    /**
     * Stores the given list reference itself rather than a copy.
     */
    public void setTagList(ArrayList<Integer> tagList) {
        this.tagList = tagList;
    }

    @Override
    public String toString() {
        return "GameInfo{" +
                "gameAppId='" + gameAppId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                ", recommended_clarity_value=" + recommended_clarity_value +
                ", isNeedBind=" + isNeedBind +
                ", bindTips='" + bindTips + '\'' +
                ", bindUin=" + bindUin +
                ", bindWXOpenId='" + bindWXOpenId + '\'' +
                ", bindAuthorizedTime=" + bindAuthorizedTime +
                ", bindTime=" + bindTime +
                ", nickName='" + nickName + '\'' +
                ", bindType=" + bindType +
                ", isVertical=" + isVertical +
                ", director=" + director +
                ", gameAttrInfo=" + gameAttrInfo +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", tagList=" + tagList +
                ", gameCategory=" + gameCategory +
                ", isAuthed=" + isAuthed +
                ", bindUid=" + bindUid +
                '}';
    }

    /**
     * 根据帐号配置，对帐号数据进行更新
     *
     * @param gameAccountInfo
     */
    public void updateByGameAccount(GameAccountInfo gameAccountInfo) {
        // A null account only logs a warning and changes nothing.
        if (gameAccountInfo == null) {
            LiveLog.warn(TAG, "updateByGameAccount error : null");
            return;
        }
        // 日志输出
        LiveLog.debug(TAG, String.format(Locale.getDefault(), "updateByGameAccount bindUin=[%d -> %d],bindUid=[%d->%d] nickName=[%s->%s] " +
                        "bindType=[%d->%d] ,gameAppId =%s", this.bindUin, gameAccountInfo.bindUin, bindUid, gameAccountInfo.bindUid, this.nickName,
                gameAccountInfo.nickName, this.bindType, gameAccountInfo.bindType, this.gameAppId));

        // Six binding fields are overwritten. bindTime, isNeedBind and bindTips keep their old
        // values.
        this.bindUin = gameAccountInfo.bindUin;
        this.bindWXOpenId = gameAccountInfo.bindOpenId;
        this.nickName = gameAccountInfo.nickName;
        this.bindAuthorizedTime = gameAccountInfo.bindAuthorizedTime;
        this.bindUid = gameAccountInfo.bindUid;
        this.bindType = gameAccountInfo.bindType;
    }


    /**
     * 根据director更新isVertical属性
     */
    public void updateDBAttrs() {
        // Call after loading from the database, because isVertical is not stored and would
        // otherwise stay false.
        this.isVertical = (director == DIRECTOR_PORTRAIT);//director==1是竖屏, 0是横屏
    }

    /**
     * isAuthed is passed as an int and becomes true only for 1. Null bindInfo or sGameCoverInfo
     * leave those fields at their defaults.
     */
    public GameInfo(String gameAppId, String gameName, String iconUrl, String packageName,
                    int recommended_clarity_value, boolean isNeedBind, String bindTips, SGameBindInfo bindInfo,
                    int director, ArrayList<GameAttrInfo> gameAttrInfo, int x, int y,
                    int isAuthed, SGameCoverInfo sGameCoverInfo, int gameCategory, int forbidWeiXin) {
        this.gameAppId = gameAppId;
        this.gameName = gameName;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.recommended_clarity_value = recommended_clarity_value;
        this.isNeedBind = isNeedBind;
        this.bindTips = bindTips;
        this.director = director;
        // Derived here just as updateDBAttrs does, so a fresh instance needs no extra call.
        this.isVertical = (director == DIRECTOR_PORTRAIT);
        if (bindInfo != null) {
            this.bindUin = bindInfo.bind_uin;
            this.bindWXOpenId = bindInfo.bind_wx_openid;
            this.bindTime = bindInfo.bind_ts;
            this.nickName = bindInfo.nick_name;
            this.bindType = bindInfo.bind_type;
            this.bindUid = bindInfo.bind_uid;
        }
        this.gameAttrInfo = gameAttrInfo;
        this.xPos = x;
        this.yPos = y;
        this.isAuthed = (isAuthed == 1);
        if (sGameCoverInfo != null) {
            this.sGameCoverInfo_max_size = sGameCoverInfo.max_size;
            this.sGameCoverInfo_max_height = sGameCoverInfo.max_height;
            this.sGameCoverInfo_max_width = sGameCoverInfo.max_width;
        }
        this.gameCategory = gameCategory;
        this.forbidWeXin = forbidWeiXin;
    }
}
