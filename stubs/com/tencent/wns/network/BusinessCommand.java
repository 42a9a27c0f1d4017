// Part of the Connection stand-in (WNS SDK's socket layer): reads the business command
// ("module#method") of a WUP request carried in an upstream BusiBuff.
package com.tencent.wns.network;

final class BusinessCommand {
    private BusinessCommand() {
    }

    static String of(byte[] busiBuff) {
        return null;
    }
}
