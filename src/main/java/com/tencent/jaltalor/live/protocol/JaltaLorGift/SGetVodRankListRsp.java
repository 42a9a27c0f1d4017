/*
 * Wraps a single SRankItem under tag 0 and an int total under tag 1 for JCE encoding and decoding.
 * The static cache_rank instance is the prototype that tells the decoder tag 0 holds an SRankItem.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVodRankListRsp extends JceStruct
{

    private static final long serialVersionUID = 0L;


    static SRankItem cache_rank = new SRankItem();

    @Nullable
    public SRankItem rank = null;

    public int total = 0;


    public SGetVodRankListRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        rank = (SRankItem) _is.read(cache_rank, 0, false);
        total = _is.read(total, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null rank is omitted, so tag 0 is absent from the output; total is always written and
        // is 0 by default.
        if (rank != null)
        {
            _os.write(rank, 0);
        }
        _os.write(total, 1);
    }

    public SGetVodRankListRsp(SRankItem rank)
    {
        this.rank = rank;
    }

    public SGetVodRankListRsp(SRankItem rank, int total)
    {
        this.rank = rank;
        this.total = total;
    }
}
