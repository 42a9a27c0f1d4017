/*
 * Assembles the request side of the global heartbeat: page info, handshake state, custom
 * parameters, platform edition and identity. update() fills edition and identity, points the page
 * at the live room, resets the handshake and adds the uid parameter. The endPoint methods wrap the
 * current field values into protocol objects, so they reflect whatever state the fields hold when
 * they are called.
 */
package com.tencent.liveassistant.data.model.heartbeat;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.util.AppEnvConstants;
import app.util.EmptyUtil;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointEdition;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointIdentity;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointParams;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointPosition;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointReference;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalHeartBeatReqData {

    public GlobalHeartBeatPageInfo globalHeartBeatPageInfo = new GlobalHeartBeatPageInfo();

    public GlobalBeatHandShakeInfo globalBeatHandShakeInfo = new GlobalBeatHandShakeInfo();

    public HashMap<String, String> globalBeatParams = new HashMap<>(); // 自定义参数(kv键值对)

    //全网心跳平台信息
    public SEndPointEdition globalEdition = new SEndPointEdition();

    //全网心跳身份信息
    public SEndPointIdentity globalIdentity = new SEndPointIdentity();

    /**
     * A null or empty exposure list becomes a new empty list; otherwise the stored list instance
     * itself is passed on.
     */
    private ArrayList<String> exposurePage() {
        return EmptyUtil.isEmptyCollection(globalHeartBeatPageInfo.exposurePageList) ? new ArrayList<>() : globalHeartBeatPageInfo.exposurePageList;
    }

    /**
     * Falls back to the live room page id when EmptyUtil.isNullOrNullString rejects the stored id.
     */
    private String pageId() {
        return EmptyUtil.isNullOrNullString(globalHeartBeatPageInfo.pageId) ? GlobalHeartBeatPageInfo.LIVE_VIDEO_ROOM_PAGE_ID : globalHeartBeatPageInfo.pageId;
    }

    public SEndPointParams endPointParams() {
        return new SEndPointParams(globalBeatParams);
    }

    public SEndPointPosition endPointPosition() {
        return new SEndPointPosition(pageId(), exposurePage());
    }

    /**
     * Passes the five handshake fields in constructor order; seqList stays null unless something
     * outside update() sets it.
     */
    public SEndPointReference endPointReference() {
        return new SEndPointReference(globalBeatHandShakeInfo.seq, globalBeatHandShakeInfo.timeStamp,
                globalBeatHandShakeInfo.context, globalBeatHandShakeInfo.seqList, globalBeatHandShakeInfo.autoIncreaseSeq);
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GlobalHeartBeatReqData{");
        if (globalHeartBeatPageInfo != null) {
            sb.append("globalHeartBeatPageInfo=").append(globalHeartBeatPageInfo);
        }
        if (globalBeatHandShakeInfo != null) {
            sb.append(", globalBeatHandShakeInfo=").append(globalBeatHandShakeInfo);
        }
        if (globalBeatParams != null) {
            sb.append(", globalBeatParams=").append(globalBeatParams.toString());
        }
        sb.append('}');
        return sb.toString();
    }

    public void update() {

        globalEdition.platform = 1;
        globalEdition.appid = "YOUR_APP_ID";
        globalEdition.version = AppEnvConstants.APP_VERSION_NAME;
        globalEdition.terminal_type = 1;

        globalIdentity.uid = AccountUtil.getUid();

        globalHeartBeatPageInfo.pageId = GlobalHeartBeatPageInfo.LIVE_VIDEO_ROOM_PAGE_ID;

        // Only context, seq and timeStamp are reset; seqList and autoIncreaseSeq keep their
        // previous values.
        globalBeatHandShakeInfo.context = "";
        globalBeatHandShakeInfo.seq = 0;
        globalBeatHandShakeInfo.timeStamp = 0;

        // put replaces any earlier aid, so repeated update calls keep a single aid entry.
        globalBeatParams.put("aid", String.valueOf(AccountUtil.getUid()));
    }
}
