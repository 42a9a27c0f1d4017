// Part of the Connection stand-in (WNS SDK's socket layer): reads the business command of a WUP
// request packet carried in an upstream BusiBuff, "module#method" (the servant name at tag 2 and
// the function name at tag 3 of the packet, as e.h.b.a.f_2 writes them).
package com.tencent.wns.network;

import com.qq.taf.jce.JceInputStream;

final class BusinessCommand {
    private BusinessCommand() {
    }

    /** The command, or null when the bytes are no WUP request. */
    static String of(byte[] busiBuff) {
        if (busiBuff == null || busiBuff.length == 0) {
            return null;
        }
        try {
            JceInputStream in = new JceInputStream(busiBuff);
            in.setServerEncoding("UTF-8");
            String servant = in.readString(2, false);
            String func = in.readString(3, false);
            if (servant == null || servant.isEmpty() || func == null || func.isEmpty()) {
                return null;
            }
            return servant + "#" + func;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
