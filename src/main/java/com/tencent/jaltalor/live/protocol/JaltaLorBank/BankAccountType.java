/*
 * Models a closed set of two account kinds, each pairing an int wire value (2 or 3) with a name
 * string. The private constructor stores each instance in a static array at its given index, and
 * both convert lookups scan that array to return the shared instance, or null when nothing
 * matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import java.io.Serializable;

public final class BankAccountType implements Serializable {
    public static final int _BUSI_CODE = 2;
    public static final int _USER_CODE = 3;
    // Filled by the constructor, so it has to be set up before the constants below
    private static BankAccountType[] __values = new BankAccountType[2];
    public static final BankAccountType BUSI = new BankAccountType(0, 2, "E_BANK_ACCOUNT_TYPE_BUSI");
    public static final BankAccountType USER = new BankAccountType(1, 3, "E_BANK_ACCOUNT_TYPE_USER");
    private String __T = new String();
    private int __value;

    private BankAccountType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Compares against value(), not the array index: 3 returns USER from slot 1, while 0 or 5
     * reach the end and return null.
     */
    public static BankAccountType convert(int value) {
        int index = 0;

        while (true) {
            if (index >= __values.length) {
                return null;
            }

            if (__values[index].value() == value) {
                return __values[index];
            }

            ++index;
        }
    }

    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        return this.__T;
    }

    /**
     * A null name matches nothing and yields null, since equals is called on the stored name.
     */
    public static BankAccountType convert(String name) {
        int index = 0;

        while (true) {
            if (index >= __values.length) {
                return null;
            }

            if (__values[index].toString().equals(name)) {
                return __values[index];
            }

            ++index;
        }
    }
}
