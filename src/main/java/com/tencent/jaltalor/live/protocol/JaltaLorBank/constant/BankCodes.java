/*
 * Holds the fixed business code string used by the bank protocol.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank.constant;

public interface BankCodes {

    /**业务号
     */
    public final static String bankCode = "1001";


}
