/*
 * Response body that readFrom decodes from three JCE tags: two booleans at tags 0 and 1 and an
 * integer list at tag 2. writeTo always emits the booleans and emits the list only when it is
 * non-null, so a default-constructed response encodes just the two flags. The static
 * cache_question_templ_id list is shared by every instance and is used when decoding the list.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAutoGuessConfRsp extends JceStruct {
    public boolean support_auto_guess = false;
    public boolean auto_flag = false;
    @Nullable
    public ArrayList<Integer> question_templ_id = null;

    private static final long serialVersionUID = 0L;

    public SGetAutoGuessConfRsp() {
    }

    public SGetAutoGuessConfRsp(boolean support_auto_guess) {
        this.support_auto_guess = support_auto_guess;
    }

    public SGetAutoGuessConfRsp(boolean support_auto_guess, boolean auto_flag) {
        this.support_auto_guess = support_auto_guess;
        this.auto_flag = auto_flag;
    }

    public SGetAutoGuessConfRsp(boolean support_auto_guess, boolean auto_flag, ArrayList<Integer> question_templ_id) {
        this.support_auto_guess = support_auto_guess;
        this.auto_flag = auto_flag;
        this.question_templ_id = question_templ_id;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        this.support_auto_guess = _ois.read(support_auto_guess, 0, false);
        this.auto_flag = _ois.read(auto_flag, 1, false);
        // The cast is unchecked; the prototype list, not this object's field, tells the decoder
        // what element type to build.
        this.question_templ_id = (ArrayList<Integer>) _ois.read((Object) cache_question_templ_id, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        _oos.write(this.support_auto_guess, 0);
        _oos.write(this.auto_flag, 1);
        if (null != this.question_templ_id) {
            _oos.write(this.question_templ_id, 2);
        }
    }

    static ArrayList<Integer> cache_question_templ_id = new ArrayList<Integer>();

    static {
        // The single Integer element gives the decoder an element type for tag 2; its value is not
        // copied into results.
        cache_question_templ_id.add(0);
    }
}
