/*
 * Represents the outcome levels of a processing step as singletons with a code and a label. The
 * constructors fill VALUES, and fromName and fromValue map labels and codes back by linear scan,
 * with null meaning no match.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class ProcessResult
    implements Serializable
{

    public static final int _EM_ALL_PROCESS_OK = 0;
    public static final int _EM_ILLEGAL_PROCESS_STOP = 2;
    public static final int _EM_ILLEGAL_PROCESS_WARN = 1;
    // Must be created before the constants below, whose constructors register into it
    private static ProcessResult VALUES[] = new ProcessResult[3];
    /**
     * Declaration order differs from slot order, since ILLEGAL_STOP is created before
     * ILLEGAL_WARN; this does no harm because each constructor writes its own slot, so all three
     * slots 0 to 2 end up filled.
     */
    public static final ProcessResult ALL_OK = new ProcessResult(0, 0, "EM_ALL_PROCESS_OK");
    public static final ProcessResult ILLEGAL_STOP = new ProcessResult(2, 2, "EM_ILLEGAL_PROCESS_STOP");
    public static final ProcessResult ILLEGAL_WARN = new ProcessResult(1, 1, "EM_ILLEGAL_PROCESS_WARN");
    private String label;
    private int value;

    private ProcessResult(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        VALUES[index] = this;
    }

    public static ProcessResult fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    public static ProcessResult fromValue(int code)
    {
        for(int j = 0; j < VALUES.length; j++)
            if(VALUES[j].getValue() == code)
                return VALUES[j];

        return null;
    }

    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return label;
    }
}
