/*
 * Integer constants under PermissionStrings, with the same names and values as the permission
 * entries in CommandResources.CommandStrings but without that class's photo-helper and upload
 * entries.
 */
package e.j.l.b.push;

public final class PushResources {
    /**
     * Private constructors prevent instantiation of both classes.
     */
    private PushResources() {
    }

    /**
     * These are compile-time constants copied into callers, so a change needs the callers
     * recompiled. The equal numbers in CommandResources are separate constants, so an edit here is
     * not shared with them.
     */
    public static final class PermissionStrings {
        private PermissionStrings() {
        }

        //基础权限提醒
        public static final int base_permission = 2131689573;
        //提示
        public static final int hint = 2131689833;
        //需要授权
        public static final int need_permission = 2131689938;
        public static final int grant = 2131689814;
        public static final int no_permission = 2131689948;
        //取消
        public static final int cancel = 2131689606;
        public static final int account = 2131689524;
        //存储
        public static final int sd = 2131690048;
        //相机
        public static final int camera = 2131689598;
        //联系人
        public static final int contact = 2131689668;
        //通话记录
        public static final int call_record = 2131689597;
        //定位
        public static final int location = 2131689890;
        //音视频流
        public static final int audio = 2131689569;
        //电话
        public static final int phone = 2131689965;
        //电话状态
        public static final int phone_state = 2131689969;
        //短信
        public static final int sms = 2131690094;
        //日历
        public static final int calendar = 2131689594;
        //wap推送
        public static final int wap = 2131690201;
        //语音邮件
        public static final int voice_mail = 2131690199;

        //权限用途
        public static final int default_usage = 2131689715;
        //定位在系统中的用途
        public static final int location_usage = 2131689900;
        //日历在系统中的用途
        public static final int calendar_usage = 2131689595;
        //相机在系统中的用途
        public static final int camera_usage = 2131689605;
        public static final int sensor = 2131690058;
        public static final int sip = 2131690093;
        //app名字
        public static final int app_name = 2131689563;
    }
}
