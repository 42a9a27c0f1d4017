/*
 * Holds the fans-guardian ranking reply as a JCE struct with six optional fields under tags 0 to
 * 5. The rank list and user_rank_info are decoded as SFansGuardianRankItem values through static
 * templates, and the int fields use their current values as fallbacks when a tag is missing.
 * writeTo uses the same tags, always writing the int fields and omitting null references.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFansGuardianRankRsp extends JceStruct {
    public int has_privilege = 0;

    public ArrayList<SFansGuardianRankItem> rank = null;

    public int out_of_rank = 0;

    public int is_open = 0;

    public int user_rank = 0;

    public SFansGuardianRankItem user_rank_info = null;

    public SFansGuardianRankRsp() {
    }

    /**
     * Templates for tag 1 (a list of rank items) and tag 5 (one rank item).
     */
    static ArrayList<SFansGuardianRankItem> cache_rank = new ArrayList<SFansGuardianRankItem>();
    static int cache_is_open = 0;
    static SFansGuardianRankItem cache_user_rank_info = new SFansGuardianRankItem();

    static {
        // An empty list would give the reader no element type, so one blank item is added to mark
        // the elements as SFansGuardianRankItem.
        SFansGuardianRankItem temp = new SFansGuardianRankItem();
        cache_rank.add(temp);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.has_privilege = _os.read(this.has_privilege,0,false);
        // The decoded Object is cast back to the typed list; if tag 1 is absent, rank is whatever
        // the read call returns for a missing optional field.
        this.rank = (ArrayList<SFansGuardianRankItem>) _os.read((Object) cache_rank,1,false);
        this.out_of_rank = _os.read(this.out_of_rank,2,false);
        this.is_open = _os.read(this.is_open,3,false);
        this.user_rank = _os.read(this.user_rank,4,false);
        this.user_rank_info = (SFansGuardianRankItem) _os.read(cache_user_rank_info,5,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.has_privilege,0);
        // With a null rank, tag 1 is dropped, and a reader sees the same result as a missing list.
        if(this.rank != null) {
            _os.write(this.rank,1);
        }
        _os.write(this.out_of_rank,2);
        _os.write(this.is_open,3);
        _os.write(this.user_rank,4);
        if(this.user_rank_info != null) {
            _os.write(this.user_rank_info,5);
        }
    }

    public SFansGuardianRankRsp(int has_privilege, ArrayList<SFansGuardianRankItem> rank, int out_of_rank, int is_open, int user_rank, SFansGuardianRankItem user_rank_info) {
        this.has_privilege = has_privilege;
        this.rank = rank;
        this.out_of_rank = out_of_rank;
        this.is_open = is_open;
        this.user_rank = user_rank;
        this.user_rank_info = user_rank_info;
    }
}
