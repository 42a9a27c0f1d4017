package app.quaterel;

import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetQuateRelRsp;

import io.reactivex.Observable;

/**
 * Anchor card server calls, implemented by the QuateRelRepositoryImpl singleton.
 */
public interface QuateRelRepository {
    Observable<SGetQuateRelRsp> getQuateRelInfo(long anchorId, long uid);

    Observable<Boolean> cancelAttention(long followUid);

    Observable<PayAttentionResult> payAttentionForAssist(long followUid);
}
