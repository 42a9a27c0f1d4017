/*
 * Encodes a list of SBankExchangeItem at tag 0 and a long balance at tag 1. The list is written
 * only when it is non-null, and it is decoded through a static one-element sample list that tells
 * the reader the element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBankGetExchangeListRsp extends JceStruct {
    static ArrayList<SBankExchangeItem> cache_exchange_list;
    public ArrayList<SBankExchangeItem> exchange_list;
    public long balance;

    public SBankGetExchangeListRsp() {
        this.exchange_list = null;
        this.balance = 0L;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.exchange_list = (ArrayList<SBankExchangeItem>) tafInputStream.read((Object) SBankGetExchangeListRsp.cache_exchange_list, 0, false);
        this.balance = tafInputStream.read(this.balance, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        if (this.exchange_list != null) {
            tafOutputStream.write(this.exchange_list, 0);
        }
        // balance is written even when exchange_list is null.
        tafOutputStream.write(this.balance, 1);
    }

    public SBankGetExchangeListRsp(final ArrayList<SBankExchangeItem> exchange_list, final long balance) {
        this.exchange_list = null;
        this.balance = 0L;
        this.exchange_list = exchange_list;
        this.balance = balance;
    }

    static {
        // The single default SBankExchangeItem added here is a type sample for readFrom, and every
        // instance of the class shares it.
        SBankGetExchangeListRsp.cache_exchange_list = new ArrayList<SBankExchangeItem>();
        final SBankExchangeItem obj = new SBankExchangeItem();
        SBankGetExchangeListRsp.cache_exchange_list.add(obj);
    }
}
