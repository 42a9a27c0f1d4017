/*
 * Stores data passage info for a PC assistant through RequestHandler: a unique id and an
 * SDataPassageInfoValue, both taken at construction and forwarded unchanged.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SDataPassageInfoValue;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SSetDataPassageInfoRsp;

import io.reactivex.Observable;

public class SetPassageInfo extends WnsTask<SSetDataPassageInfoRsp> {
    /**
     * Public key strings other code can use; execute itself sends mExt exactly as supplied.
     */
    public static final String KEY_PHONE_ADD = "ipaddr";
    public static final String KEY_PHONE_PORT = "passiveport";
    String mPUiqueId;
    SDataPassageInfoValue mExt;

    public SetPassageInfo(String unique, SDataPassageInfoValue value) {
        mPUiqueId = unique;
        mExt = value;
    }

    @Override
    public Observable<SSetDataPassageInfoRsp> execute() {
        return RequestHandler.INSTANCE.setPassageInfoForPcAssistant(mPUiqueId, mExt)
                .compose(applySchedulers());
    }
}
