/*
 * Republishes integer string resource ids from the generated R class under the same names. Other
 * code can then use ResourceIds.StringIds instead of importing R directly.
 */
package downloader;

import com.tencent.jaltalor.okhttp.R;

/**
 * Resource references
 */
public final class ResourceIds {

    /**
     * The private constructor means ResourceIds only holds its nested class and is never
     * instantiated.
     */
    private ResourceIds() {
    }

    /**
     * Each field copies the matching R.string id, so a field and its R.string entry must keep the
     * same name when resources change.
     */
    public static final class StringIds {
        private StringIds() {
        }

        /**
         * The values are plain int ids. Resolving them to text still needs a Context or Resources
         * lookup.
         */
        public static final int app_name = R.string.app_name;
        public static final int account = R.string.account;
        public static final int voice_mail = R.string.voice_mail;
        public static final int camera = R.string.camera;
        public static final int calendar = R.string.calendar;
        public static final int sensor = R.string.sensor;
        public static final int audio = R.string.audio;
        public static final int hint = R.string.hint;
        public static final int grant = R.string.grant;
        public static final int wap = R.string.wap;
        public static final int contact = R.string.contact;
        public static final int phone = R.string.phone;
        public static final int location = R.string.location;
        public static final int call_record = R.string.call_record;
        public static final int sip = R.string.sip;
        public static final int sms = R.string.sms;
        public static final int phone_state = R.string.phone_state;
        public static final int cancel = R.string.cancel;
        public static final int sd = R.string.sd;
        /**
         * These permission-related ids are held the same way as the rest, with no text of their
         * own here.
         */
        public static final int need_permission = R.string.need_permission;
        public static final int no_permission = R.string.no_permission;
        public static final int base_permission = R.string.base_permission;
        public static final int camera_usage = R.string.camera_usage;
        public static final int location_usage = R.string.location_usage;
        public static final int calendar_usage = R.string.calendar_usage;
        /**
         * Adding a string means declaring it in the resources and adding a matching field here.
         */
        public static final int default_usage = R.string.default_usage;


    }
}
