/*
 * Holds fixed int resource identifiers as compile-time constants, in nested holder classes by
 * kind: attributes, booleans, colors, dimensions, drawables, view ids, integers, layouts, strings,
 * styles and styleables. No code computes or changes them, and callers read them as static fields.
 * In every group except StyleableIds, the constants are listed in name order and their values rise
 * with that order. StyleableIds links back to AttrIds: its arrays hold attribute ids, and its
 * index constants give positions inside those arrays.
 */
package com.tencent.jaltalor.component.wns;

/**
 * The outer class is only a namespace: it is final and has a private constructor, so it can be
 * neither subclassed nor instantiated.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * All of these attribute ids are for font settings. The six fontProvider* values reappear in
     * StyleableIds.FontFamily, and font, fontStyle and fontWeight reappear in
     * StyleableIds.FontFamilyFont, so a change here needs the matching array entry changed too.
     */
    public static final class AttrIds {
        public static final int font = 2130968786;
        public static final int fontProviderAuthority = 2130968788;
        public static final int fontProviderCerts = 2130968789;
        public static final int fontProviderFetchStrategy = 2130968790;
        public static final int fontProviderFetchTimeout = 2130968791;
        public static final int fontProviderPackage = 2130968792;
        public static final int fontProviderQuery = 2130968793;
        public static final int fontStyle = 2130968794;
        /**
         * The value 2130968795 is skipped here, yet StyleableIds.FontFamilyFont holds it at index
         * 7 (FontFamilyFont_fontVariationSettings), and no constant in this group names it.
         */
        public static final int fontWeight = 2130968796;

        /**
         * Each holder has a private constructor like this one, so its members are reached only
         * statically.
         */
        private AttrIds() {
        }
    }

    /**
     * Holds a single boolean resource id.
     */
    public static final class BoolIds {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private BoolIds() {
        }
    }

    /**
     * These color ids are not consecutive (for example, 2131099822 jumps to 2131099832), so no id
     * can be derived from its neighbour by an offset.
     */
    public static final class ColorIds {
        public static final int notification_action_color_filter = 2131099820;
        public static final int notification_icon_bg_color = 2131099821;
        public static final int notification_material_background_media_default_color = 2131099822;
        public static final int primary_text_default_material_dark = 2131099832;
        public static final int ripple_material_light = 2131099841;
        public static final int secondary_text_default_material_dark = 2131099847;
        public static final int secondary_text_default_material_light = 2131099848;

        private ColorIds() {
        }
    }

    /**
     * The dimension ids form two consecutive runs: five compat_* values from 2131165281 to
     * 2131165285, and fifteen notification_* values from 2131165458 to 2131165472.
     */
    public static final class DimenIds {
        public static final int compat_button_inset_horizontal_material = 2131165281;
        public static final int compat_button_inset_vertical_material = 2131165282;
        public static final int compat_button_padding_horizontal_material = 2131165283;
        public static final int compat_button_padding_vertical_material = 2131165284;
        public static final int compat_control_corner_material = 2131165285;
        public static final int notification_action_icon_size = 2131165458;
        public static final int notification_action_text_size = 2131165459;
        public static final int notification_big_circle_margin = 2131165460;
        public static final int notification_content_margin_start = 2131165461;
        public static final int notification_large_icon_height = 2131165462;
        public static final int notification_large_icon_width = 2131165463;
        public static final int notification_main_column_padding_top = 2131165464;
        public static final int notification_media_narrow_margin = 2131165465;
        public static final int notification_right_icon_size = 2131165466;
        public static final int notification_right_side_padding_top = 2131165467;
        public static final int notification_small_icon_background_padding = 2131165468;
        public static final int notification_small_icon_size_as_large = 2131165469;
        public static final int notification_subtext_size = 2131165470;
        public static final int notification_top_pad = 2131165471;
        public static final int notification_top_pad_large_text = 2131165472;

        private DimenIds() {
        }
    }

    /**
     * Twelve drawable ids with consecutive values from 2131231672 to 2131231683, in name order.
     */
    public static final class DrawableIds {
        public static final int notification_action_background = 2131231672;
        public static final int notification_bg = 2131231673;
        public static final int notification_bg_low = 2131231674;
        public static final int notification_bg_low_normal = 2131231675;
        public static final int notification_bg_low_pressed = 2131231676;
        public static final int notification_bg_normal = 2131231677;
        public static final int notification_bg_normal_pressed = 2131231678;
        public static final int notification_icon_background = 2131231679;
        public static final int notification_template_icon_bg = 2131231680;
        public static final int notification_template_icon_low_bg = 2131231681;
        public static final int notification_tile_bg = 2131231682;
        public static final int notify_panel_notification_icon_bg = 2131231683;

        private DrawableIds() {
        }
    }

    /**
     * Thirty view ids whose values rise with the names, for example text (2131297581) then text2
     * (2131297582), though most neighbours have gaps between them.
     */
    public static final class IdIds {
        public static final int action0 = 2131296299;
        public static final int action_container = 2131296307;
        public static final int action_divider = 2131296309;
        public static final int action_image = 2131296310;
        public static final int action_text = 2131296326;
        public static final int actions = 2131296327;
        public static final int async = 2131296404;
        public static final int blocking = 2131296464;
        public static final int cancel_action = 2131296557;
        public static final int chronometer = 2131296590;
        public static final int end_padder = 2131296798;
        public static final int forever = 2131296868;
        public static final int icon = 2131296947;
        public static final int icon_group = 2131296950;
        public static final int info = 2131296988;
        public static final int italic = 2131296991;
        public static final int line1 = 2131297020;
        public static final int line3 = 2131297021;
        public static final int media_actions = 2131297139;
        public static final int normal = 2131297242;
        public static final int notification_background = 2131297245;
        public static final int notification_main_column = 2131297248;
        public static final int notification_main_column_container = 2131297249;
        public static final int right_icon = 2131297407;
        public static final int right_side = 2131297426;
        public static final int status_bar_latest_event_content = 2131297533;
        public static final int text = 2131297581;
        public static final int text2 = 2131297582;
        public static final int time = 2131297590;
        public static final int title = 2131297598;

        private IdIds() {
        }
    }

    /**
     * Two integer resource ids, 2131361795 and 2131361799, which are not adjacent values.
     */
    public static final class IntegerIds {
        public static final int cancel_button_image_alpha = 2131361795;
        public static final int status_bar_notification_info_maxnum = 2131361799;

        private IntegerIds() {
        }
    }

    /**
     * Fifteen layout ids with consecutive values from 2131493033 to 2131493047.
     */
    public static final class LayoutIds {
        public static final int notification_action = 2131493033;
        public static final int notification_action_tombstone = 2131493034;
        public static final int notification_media_action = 2131493035;
        public static final int notification_media_cancel_action = 2131493036;
        public static final int notification_template_big_media = 2131493037;
        public static final int notification_template_big_media_custom = 2131493038;
        public static final int notification_template_big_media_narrow = 2131493039;
        public static final int notification_template_big_media_narrow_custom = 2131493040;
        public static final int notification_template_custom_big = 2131493041;
        public static final int notification_template_icon_group = 2131493042;
        public static final int notification_template_lines_media = 2131493043;
        public static final int notification_template_media = 2131493044;
        public static final int notification_template_media_custom = 2131493045;
        public static final int notification_template_part_chronometer = 2131493046;
        public static final int notification_template_part_time = 2131493047;

        private LayoutIds() {
        }
    }

    /**
     * Twenty-seven string ids in name order, with gaps between most values.
     */
    public static final class StringIds {
        public static final int account = 2131689524;
        public static final int app_name = 2131689563;
        public static final int audio = 2131689569;
        public static final int base_permission = 2131689573;
        public static final int calendar = 2131689594;
        public static final int calendar_usage = 2131689595;
        public static final int call_record = 2131689597;
        public static final int camera = 2131689598;
        public static final int camera_usage = 2131689605;
        public static final int cancel = 2131689606;
        public static final int contact = 2131689668;
        public static final int default_usage = 2131689715;
        public static final int grant = 2131689814;
        public static final int hint = 2131689833;
        public static final int location = 2131689890;
        public static final int location_usage = 2131689900;
        public static final int need_permission = 2131689938;
        public static final int no_permission = 2131689948;
        public static final int phone = 2131689965;
        public static final int phone_state = 2131689969;
        public static final int sd = 2131690048;
        public static final int sensor = 2131690058;
        public static final int sip = 2131690093;
        public static final int sms = 2131690094;
        public static final int status_bar_notification_info_overflow = 2131690107;
        public static final int voice_mail = 2131690199;
        public static final int wap = 2131690201;

        private StringIds() {
        }
    }

    /**
     * Ten TextAppearance_Compat_Notification* style ids at 2131755292 to 2131755301, followed by
     * two Widget_Compat_* ids at 2131755415 and 2131755416.
     */
    public static final class StyleIds {
        public static final int TextAppearance_Compat_Notification = 2131755292;
        public static final int TextAppearance_Compat_Notification_Info = 2131755293;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755294;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755295;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755296;
        public static final int TextAppearance_Compat_Notification_Media = 2131755297;
        public static final int TextAppearance_Compat_Notification_Time = 2131755298;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755299;
        public static final int TextAppearance_Compat_Notification_Title = 2131755300;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755301;
        public static final int Widget_Compat_NotificationActionContainer = 2131755415;
        public static final int Widget_Compat_NotificationActionText = 2131755416;

        private StyleIds() {
        }
    }

    /**
     * Each int[] lists attribute ids, and each Array_attr int is that attribute's position within
     * Array. For example, FontFamily[FontFamily_fontProviderQuery] is FontFamily[5] = 2130968793 =
     * AttrIds.fontProviderQuery, so array order and index constants must change together.
     */
    public static final class StyleableIds {
        /**
         * Holds exactly the six AttrIds.fontProvider* ids, in the same order as the FontFamily_*
         * index constants 0 to 5.
         */
        public static final int[] FontFamily = new int[]{2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Entries 0 to 4 are not AttrIds values and pair with the android_* index constants;
         * entries 5 to 9 pair with the unprefixed ones. For example,
         * FontFamilyFont[FontFamilyFont_fontStyle] is FontFamilyFont[6] = 2130968794 =
         * AttrIds.fontStyle.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968786, 2130968794, 2130968795, 2130968796, 2130969186};
        /**
         * The android_* indexes are not declared in position order: font is 0, fontWeight 1,
         * fontStyle 2, ttcIndex 3 and fontVariationSettings 4, so go by the value and not the line
         * order.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * Index 5 selects 2130968786, the same value as AttrIds.font.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        /**
         * Index 9 is the last slot of this ten-element array and holds 2130969186.
         */
        public static final int FontFamilyFont_ttcIndex = 9;

        private StyleableIds() {
        }
    }
}
