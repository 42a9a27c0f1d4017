/*
 * Describes one candidate host with its URL, numeric type, creation sequence, and queued and
 * failed flags. It also holds the type constants and the two fixed orders used to cycle through
 * host types when choosing the next host to try.
 */
package net.zalvilix;

import sdk.net.transfer.common.util.NetUtil;

public final class HostInfo {
    /**
     * Type walk used when the current host is primary; secondaryOrder is used otherwise. Each
     * order holds the nine types other than NONE.
     */
    private static int[] primaryOrder = new int[]{Type.TYPE_DIRECT, Type.TYPE_PRIMARY, Type.TYPE_HTTP, Type.TYPE_SECONDARY,
            Type.TYPE_HTTPS, Type.TYPE_FIRST, Type.TYPE_EXTRA, Type.TYPE_LAST, Type.TYPE_CUSTOM};
    private static int[] secondaryOrder = new int[]{Type.TYPE_HTTP,
            Type.TYPE_DIRECT, Type.TYPE_SECONDARY, Type.TYPE_FIRST, Type.TYPE_HTTPS, Type.TYPE_PRIMARY, Type.TYPE_EXTRA,
            Type.TYPE_LAST, Type.TYPE_CUSTOM};
    public String host;
    public int type;
    public int sequence = 0;
    public boolean queued = false;
    public String label = "";
    public boolean failed = false;

    public HostInfo(String host, int type) {
        this.host = host;
        this.type = type;
    }

    /**
     * Returns the type after last in the chosen order, wrapping from the end to the start; 0 or a
     * type not in the order also gives the start. Example in the primary order: HTTP gives
     * SECONDARY, CUSTOM wraps to DIRECT, and NONE gives DIRECT.
     */
    public static int nextType(int last, boolean primary) {
        final int[] order = primary ? primaryOrder : secondaryOrder;
        final int first = order[0];
        // 0 means there was no previous type
        if (last == 0) {
            return first;
        }

        for (int i = 0; i < order.length; ++i) {
            if (last == order[i]) {
                if (i == order.length - 1) {
                    return first;
                } else {
                    return order[i + 1];
                }
            }
        }

        return first;
    }

    /**
     * Types looked up in a network record; PRIMARY, CUSTOM and NONE are not.
     */
    public static boolean isSelectable(int type) {
        return type == Type.TYPE_DIRECT || type == Type.TYPE_FIRST || type == Type.TYPE_SECONDARY || type == Type.TYPE_HTTP ||
                type == Type.TYPE_EXTRA || type == Type.TYPE_LAST || type == Type.TYPE_HTTPS;
    }

    /**
     * Types kept as lists in a record; FIRST and LAST are single entries instead.
     */
    public static boolean isCommonType(int type) {
        return type == Type.TYPE_DIRECT
                || type == Type.TYPE_SECONDARY
                || type == Type.TYPE_HTTP
                || type == Type.TYPE_EXTRA
                || type == Type.TYPE_HTTPS;
    }

    /**
     * Renders "sequence:type-1:host", so a default host with sequence 0 and type PRIMARY (2)
     * starts "0:1:". The five common types pass true to NetUtil.formatHost.
     */
    @Override
    public final String toString() {
        final boolean redact = type == Type.TYPE_SECONDARY || type == Type.TYPE_HTTP || type == Type.TYPE_HTTPS ||
                type == Type.TYPE_DIRECT || type == Type.TYPE_EXTRA;

        return "" +
                sequence +
                ":" +
                (type - 1) +
                ":" +
                NetUtil.formatHost(host, redact);
    }

    public static final class Type {
        public static final int TYPE_NONE = 1;
        public static final int TYPE_PRIMARY = 2;
        public static final int TYPE_DIRECT = 3;
        public static final int TYPE_FIRST = 4;
        public static final int TYPE_SECONDARY = 5;
        public static final int TYPE_HTTP = 6;
        public static final int TYPE_CUSTOM = 7;
        public static final int TYPE_EXTRA = 8;
        public static final int TYPE_LAST = 9;
        public static final int TYPE_HTTPS = 10;

        private static final int[] ALL_TYPES = new int[]{TYPE_NONE, TYPE_PRIMARY, TYPE_DIRECT, TYPE_FIRST, TYPE_SECONDARY, TYPE_HTTP, TYPE_CUSTOM, TYPE_EXTRA, TYPE_LAST, TYPE_HTTPS};

        /**
         * Returns a copy, so callers can't change the shared array.
         */
        public static int[] values() {
            return ALL_TYPES.clone();
        }
    }
}
