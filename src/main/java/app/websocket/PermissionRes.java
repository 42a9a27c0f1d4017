/*
 * Two holders that cannot be instantiated: PermissionRes only encloses PermissionStringIds. The
 * public static final int fields are compile-time constants, so javac inlines their values into
 * the code that reads them. A changed value therefore reaches other classes only when they are
 * recompiled.
 */
package app.websocket;

public final class PermissionRes {
    private PermissionRes() {
    }

    /**
     * Entries are sorted by name, and their values rise in the same order while sharing the 0x7f0f
     * high bits; keeping that order makes it easy to place a new entry.
     */
    public static final class PermissionStringIds {
        public static final int account = 0x7f0f0034;
        public static final int app_name = 0x7f0f005b;
        public static final int audio = 0x7f0f0061;
        public static final int base_permission = 0x7f0f0065;
        public static final int calendar = 0x7f0f007a;
        public static final int calendar_usage = 0x7f0f007b;
        public static final int call_record = 0x7f0f007d;
        public static final int camera = 0x7f0f007e;
        public static final int camera_usage = 0x7f0f0085;
        public static final int cancel = 0x7f0f0086;
        public static final int contact = 0x7f0f00c4;
        public static final int default_usage = 0x7f0f00f3;
        public static final int grant = 0x7f0f0156;
        public static final int hint = 0x7f0f0169;
        public static final int location = 0x7f0f01a2;
        public static final int location_usage = 0x7f0f01ac;
        public static final int need_permission = 0x7f0f01d2;
        public static final int no_permission = 0x7f0f01dc;
        public static final int phone = 0x7f0f01ed;
        public static final int phone_state = 0x7f0f01f1;
        public static final int sd = 0x7f0f0240;
        public static final int sensor = 0x7f0f024a;
        public static final int sip = 0x7f0f026d;
        public static final int sms = 0x7f0f026e;
        public static final int voice_mail = 0x7f0f02d7;
        public static final int wap = 0x7f0f02d9;

        /**
         * Private, so the nested holder cannot be instantiated either.
         */
        private PermissionStringIds() {
        }
    }
}
