/*
 * Maps provider codes 0 to 3 to four singleton instances, each carrying a code and a protocol
 * name. Each private construction records the instance in VALUES at the slot equal to its code,
 * and fromValue and fromName search that table front to back, returning null when no entry
 * matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class ProviderType
        implements Serializable {
    public static final int _DEFAULT = 0;
    public static final int _TX_ALL = 3;
    public static final int _TX_CLOUD = 2;
    public static final int _TX_VIDEO = 1;
    /**
     * Sized to the four instances and declared first, so it exists when the static initializers
     * below call the constructor.
     */
    private static ProviderType[] VALUES = new ProviderType[4];

    public static final ProviderType DEFAULT = new ProviderType(0, 0, "EM_SPROVIDER_DEFAULT");
    public static final ProviderType TX_VIDEO = new ProviderType(1, 1, "EM_SPROVIDER_TX_VIDEO");
    public static final ProviderType TX_CLOUD;
    public static final ProviderType TX_ALL;

    static {
        TX_CLOUD = new ProviderType(2, 2, "EM_SPROVIDER_TX_CLOUD");
        TX_ALL = new ProviderType(3, 3, "EM_SPROVIDER_TX_ALL");
    }

    private String name = new String();

    private int value;

    /**
     * The name field's initializer runs before this body and is overwritten here; the slot index
     * must be unique and below four.
     */
    private ProviderType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    public static ProviderType fromValue(int value) {
        for (int i = 0; ; i++) {
            if (i >= VALUES.length) {
                return null;
            }
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Compares with String.equals, so a null name or one with different letter case returns null.
     */
    public static ProviderType fromName(String name) {
        for (int i = 0; ; i++) {
            if (i >= VALUES.length) {
                return null;
            }
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
    }

    public int getValue() {
        return this.value;
    }
}
