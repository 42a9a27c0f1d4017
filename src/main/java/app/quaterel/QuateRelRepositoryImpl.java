/*
 * Implements the anchor-card server calls as one singleton with no instance fields, so no state is
 * carried between calls. Each method builds a WnsCommand with a fixed command string and attaches
 * a request payload. It then sends the command through the WnsClient singleton with the expected
 * response class and maps the returned WnsRequest wrapper to a result. The two noble-invisible
 * card methods sit outside the interface, so callers must hold this concrete type to reach them.
 */
package app.quaterel;

import app.util.Checks;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetQuateRelReq;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetQuateRelRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardBatchReq;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardBatchRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardReq;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SPayAttentionForAssistReq;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SPayAttentionForAssistRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorFollow.SFollowRemoveReq;
import com.tencent.jaltalor.live.protocol.JaltaLorFollow.SFollowRemoveRsp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * 获取主播卡片信息
 */
public class QuateRelRepositoryImpl implements QuateRelRepository {

    /**
     * Only this method touches SingletonHolder, so the instance is created on the first call.
     * Class initialisation runs once even with concurrent callers, so no locking is needed.
     */
    public static QuateRelRepositoryImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Not on QuateRelRepository, so callers need the concrete instance. The function passed to map
     * runs Checks.checkNotNull on the wrapper and on its response before returning the response.
     */
    public Observable<SGetNobleInvisibleUserCardRsp> getNobleInvisibleUserCardInfo(long anchorId, long uid) {
        // The text before '#' differs between methods. This call, the batch call and the assist
        // call use pgg_anchor_card_mt_svr, while getQuateRelInfo and cancelAttention use
        // pgg_anchor_card_svr, so a copied command must keep its prefix.
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_card_mt_svr#get_anchor_noble_invisible_card_info").build();
        // Both arguments are long, so passing uid and anchorId in the wrong order still compiles.
        command.setPayload(new SGetNobleInvisibleUserCardReq(anchorId, uid));
        return WnsClient.getInstance().sendRequest(command, SGetNobleInvisibleUserCardRsp.class).map(new Function<WnsRequest<SGetNobleInvisibleUserCardRsp>, SGetNobleInvisibleUserCardRsp>() {
            @Override
            public SGetNobleInvisibleUserCardRsp apply(WnsRequest<SGetNobleInvisibleUserCardRsp> sGetNobleInvisibleUserCardRspWnsRequest) {
                Checks.checkNotNull(sGetNobleInvisibleUserCardRspWnsRequest);
                SGetNobleInvisibleUserCardRsp rsp = sGetNobleInvisibleUserCardRspWnsRequest.getResponse();
                Checks.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Private, so the holder is the only source of instances.
     */
    private QuateRelRepositoryImpl() {
    }

    @Override
    public Observable<SGetQuateRelRsp> getQuateRelInfo(long anchorId, long uid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_card_svr#get_anchor_card_info").build();
        command.setPayload(new SGetQuateRelReq(anchorId,uid));
        return WnsClient.getInstance().sendRequest(command, SGetQuateRelRsp.class).map(new Function<WnsRequest<SGetQuateRelRsp>, SGetQuateRelRsp>() {
            @Override
            public SGetQuateRelRsp apply(WnsRequest<SGetQuateRelRsp> sGetQuateRelRspWnsRequest) {
                // If a check throws, RxJava's map delivers that exception to the subscriber as
                // onError instead of a value.
                Checks.checkNotNull(sGetQuateRelRspWnsRequest);
                SGetQuateRelRsp rsp = sGetQuateRelRspWnsRequest.getResponse();
                Checks.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    @Override
    public Observable<Boolean> cancelAttention(long followUid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_card_svr#cancel_attention").build();
        command.setPayload(new SFollowRemoveReq(followUid));
        // The response body is never read, so each delivered response maps to true; only an error
        // from the stream itself signals anything other than true.
        return WnsClient.getInstance().sendRequest(command, SFollowRemoveRsp.class).map(new Function<WnsRequest<SFollowRemoveRsp>, Boolean>() {
            @Override
            public Boolean apply(WnsRequest<SFollowRemoveRsp> response) {
                return true;
            }
        });
    }

    /**
     * Batch form of the noble-invisible lookup. A single request carries the anchor id and the
     * whole uids list, and a single batch response comes back. The list is passed on without any
     * null or empty check.
     */
    public Observable<SGetNobleInvisibleUserCardBatchRsp> getNobleInvisibleUserCardInfoBatch(long anchorId, ArrayList<Long> uids) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_card_mt_svr#get_anchor_noble_invisible_card_info_batch").build();
        command.setPayload(new SGetNobleInvisibleUserCardBatchReq(anchorId, uids));
        return WnsClient.getInstance().sendRequest(command, SGetNobleInvisibleUserCardBatchRsp.class).map(new Function<WnsRequest<SGetNobleInvisibleUserCardBatchRsp>, SGetNobleInvisibleUserCardBatchRsp>() {
            @Override
            public SGetNobleInvisibleUserCardBatchRsp apply(WnsRequest<SGetNobleInvisibleUserCardBatchRsp> sGetNobleInvisibleUserCardBatchRspWnsRequest) {
                Checks.checkNotNull(sGetNobleInvisibleUserCardBatchRspWnsRequest);
                SGetNobleInvisibleUserCardBatchRsp rsp = sGetNobleInvisibleUserCardBatchRspWnsRequest.getResponse();
                Checks.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    @Override
    public Observable<PayAttentionResult> payAttentionForAssist(long followUid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_card_mt_svr#pay_attention_for_assist").build();
        // Unlike the other payloads, which take their values as constructor arguments, this
        // request is built empty and then filled through its public follow_uid field.
        SPayAttentionForAssistReq req = new SPayAttentionForAssistReq();
        req.follow_uid = followUid;
        command.setPayload(req);
        return WnsClient.getInstance().sendRequest(command, SPayAttentionForAssistRsp.class).map(new Function<WnsRequest<SPayAttentionForAssistRsp>, PayAttentionResult>() {
            @Override
            public PayAttentionResult apply(WnsRequest<SPayAttentionForAssistRsp> sPayAttentionForAssistRspWnsRequest) {
                SPayAttentionForAssistRsp rsp = sPayAttentionForAssistRspWnsRequest.getResponse();
                // Only result and reason are carried over from the response; callers see nothing
                // else from it.
                return new PayAttentionResult(rsp.result, rsp.reason);
            }
        });
    }

    private static class SingletonHolder {
        private static final QuateRelRepositoryImpl instance =
                new QuateRelRepositoryImpl();
    }
}
