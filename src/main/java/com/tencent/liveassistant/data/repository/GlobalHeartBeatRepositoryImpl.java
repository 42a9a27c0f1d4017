/*
 * Sends a keepalive heartbeat through WnsClient and converts the reply into app-level heartbeat
 * data. A lazily created singleton builds one SDCKeepaliveReq from the caller's edition, identity,
 * position, reference and params, or from default-constructed parts when no request data is given.
 * It sends the request and maps the typed response into a GlobalBeatRspData. That mapping uses the
 * static event converter, which can also be called on its own to turn protocol event items into
 * GlobalBeatEventItem objects.
 */
package com.tencent.liveassistant.data.repository;

import androidx.annotation.Nullable;

import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatEventItem;
import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatHandShakeInfo;
import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatRspData;
import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData;
import com.tencent.liveassistant.n.c.HeartBeatRepository;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SDCEventItem;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SDCKeepaliveReq;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SDCKeepaliveRsp;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointEdition;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointIdentity;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointParams;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointPosition;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointReference;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsClient;

import app.util.EmptyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GlobalHeartBeatRepositoryImpl implements HeartBeatRepository {
    private GlobalHeartBeatRepositoryImpl() {

    }

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance, and the volatile field makes the fully built instance visible to other threads.
     */
    public static GlobalHeartBeatRepositoryImpl getInstance() {
        if (mGlobalHeartBeatRepositoryImpl == null) {
            synchronized (GlobalHeartBeatRepositoryImpl.class) {
                if (mGlobalHeartBeatRepositoryImpl == null) {
                    mGlobalHeartBeatRepositoryImpl = new GlobalHeartBeatRepositoryImpl();
                }
            }
        }
        return mGlobalHeartBeatRepositoryImpl;
    }

    @Override
    public Observable<GlobalBeatRspData> globalHeartBeatKeepLive(GlobalHeartBeatReqData globalHeartBeatReqData) {
        WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg_dc_access_mt_svr#keepalive").build();
        SEndPointEdition edition;
        SEndPointIdentity identity;
        SEndPointPosition position;
        SEndPointReference reference;
        SEndPointParams params;
        // A null request still produces a complete keepalive, because each part is
        // default-constructed instead, so the request built below never needs a null check.
        if (globalHeartBeatReqData != null) {
            edition = globalHeartBeatReqData.globalEdition;
            identity = globalHeartBeatReqData.globalIdentity;
            position = globalHeartBeatReqData.endPointPosition();
            reference = globalHeartBeatReqData.endPointReference();
            params = new SEndPointParams(globalHeartBeatReqData.globalBeatParams);
        } else {
            edition = new SEndPointEdition();
            identity = new SEndPointIdentity();
            position = new SEndPointPosition();
            reference = new SEndPointReference();
            params = new SEndPointParams();
        }
        SDCKeepaliveReq keepaliveReq = new SDCKeepaliveReq(
                edition,
                identity,
                position,
                reference,
                params
        );
        // The keepalive request is attached to the command here, and sendRequest then decodes the
        // reply as SDCKeepaliveRsp.
        wnsCommand.setResponse(keepaliveReq);
        return WnsClient.getInstance().sendRequest(wnsCommand, SDCKeepaliveRsp.class)
                .map(response -> {
                    SDCKeepaliveRsp rsp = response.getResponse();
                    // The reply is converted only when it has both a refer block and an event
                    // list. Otherwise an empty GlobalBeatRspData with default fields is emitted
                    // rather than an error, so subscribers see default values instead of a
                    // failure.
                    if ((rsp != null) && (rsp.refer != null) && (rsp.event != null)) {
                        GlobalBeatRspData rspData = new GlobalBeatRspData();
                        rspData.interval = rsp.interval;
                        rspData.globalBeatHandShakeInfo = new GlobalBeatHandShakeInfo(
                                rsp.refer.seq,
                                rsp.refer.tm,
                                rsp.refer.context,
                                rsp.refer.seq_list,
                                rsp.refer.auto_incre_seq
                        );
                        // A present but empty event list still leaves globalBeatEvents null,
                        // because the converter returns null for empty input.
                        rspData.globalBeatEvents = handleGlobalBeatEventItems(rsp.event);
                        return rspData;
                    }
                    return new GlobalBeatRspData();
                });
    }

    @Nullable
    public static List<GlobalBeatEventItem> handleGlobalBeatEventItems(List<SDCEventItem> sdcEventItemList) {
        // Null and empty input both return null rather than an empty list. Otherwise the mapping
        // is one to one and keeps order: three SDCEventItems yield three GlobalBeatEventItems in
        // the same sequence.
        if (EmptyUtil.isEmpty(sdcEventItemList)) return null;
        List<GlobalBeatEventItem> list = new ArrayList<>();
        for (SDCEventItem item : sdcEventItemList) {
            list.add(new GlobalBeatEventItem(item.event_id, item.event_name, item.info, item.params, item.bin_data));
        }
        return list;
    }

    private static volatile GlobalHeartBeatRepositoryImpl mGlobalHeartBeatRepositoryImpl;
}
