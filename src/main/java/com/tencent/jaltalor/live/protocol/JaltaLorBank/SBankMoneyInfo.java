/*
 * JCE struct pairing a list of exchange items (tag 0) with a balance (tag 1) and a description
 * (tag 2). Tag numbers and order must match between writeTo and readFrom, and the static
 * one-element list tells readFrom to build each element as an exchange item.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBankMoneyInfo extends JceStruct {
    static ArrayList<SBankMoneyExchangeItem> cache_exchange_list = new ArrayList<>();
    public ArrayList<SBankMoneyExchangeItem> exchange_list = null;
    public long balance = 0L;
    public String desc = "";

    public SBankMoneyInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The cached list only serves as a type template, and the decoded result is what gets
        // assigned to the field; the unchecked cast relies on the reader producing an ArrayList.
        this.exchange_list = (ArrayList) inputStream.read((Object) cache_exchange_list, 0, false);
        this.balance = inputStream.read(this.balance, 1, false);
        this.desc = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null list is skipped entirely, which the optional read at tag 0 tolerates.
        if (this.exchange_list != null) {
            outputStream.write(this.exchange_list, 0);
        }

        outputStream.write(this.balance, 1);
        if (this.desc != null) {
            outputStream.write(this.desc, 2);
        }

    }

    public SBankMoneyInfo(ArrayList<SBankMoneyExchangeItem> exchange_list, long balance, String desc) {
        this.exchange_list = exchange_list;
        this.balance = balance;
        this.desc = desc;
    }

    static {
        // Sample element that tells the reader which type the list holds
        cache_exchange_list.add(new SBankMoneyExchangeItem());
    }
}
