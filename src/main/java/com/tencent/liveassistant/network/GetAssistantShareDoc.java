/*
 * Issues RequestHandler.getAssistantShareDoc as a WnsTask with the scene and id given to the
 * constructor, composed with applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorShareDoc.SGetAssistantShareDocRsp;

import io.reactivex.Observable;

public class GetAssistantShareDoc extends WnsTask<SGetAssistantShareDocRsp> {
    int mScene;
    /**
     * Held as given, with no null check, and passed as the second request argument.
     */
    String mId;

    public GetAssistantShareDoc(int scene, String id) {
        mScene = scene;
        mId = id;
    }

    @Override
    public Observable<SGetAssistantShareDocRsp> execute() {
        return RequestHandler.INSTANCE.getAssistantShareDoc(mScene, mId).compose(applySchedulers());
    }

}
