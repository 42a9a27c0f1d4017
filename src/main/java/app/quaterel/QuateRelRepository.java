package app.quaterel;

import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetQuateRelRsp;

import f.a.b0;

/**
 * Anchor card server calls, implemented by the QuateRelRepositoryImpl singleton.
 */
public interface QuateRelRepository {
    b0<SGetQuateRelRsp> getQuateRelInfo(long anchorId, long uid);

    b0<Boolean> cancelAttention(long followUid);

    b0<PayAttentionResult> payAttentionForAssist(long followUid);
}
