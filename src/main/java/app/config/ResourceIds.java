/*
 * Groups integer resource identifiers into nested holder classes, one per resource kind, and gives
 * each a private constructor so none is instantiated. The int fields are static final compile-time
 * constants, so Java copies their values into every class that reads them, and a changed value
 * only reaches callers once they are recompiled. The two styleable arrays list attribute ids. The
 * index constants beside each array give the position of each attribute in it, so position
 * FontFamilyFont_fontWeight, which is 8, holds 2130968796, the same value as AttrIds.fontWeight.
 */
package app.config;

public final class ResourceIds {

    // 此类不能new
    private ResourceIds() {}

    // 属性id们
    public static final class AttrIds {

        /**
         * Within AttrIds the values rise by one per name except where an id is skipped, as from
         * fontStyle at 2130968794 to fontWeight at 2130968796. The id between them, 2130968795,
         * appears in the FontFamilyFont array as fontVariationSettings.
         */
        public static final int font = 2130968786;

        /**
         * The six ids from fontProviderAuthority to fontProviderQuery, 2130968788 through
         * 2130968793, are the same values, in the same order, that make up the FontFamily array.
         */
        public static final int fontProviderAuthority = 2130968788;

        public static final int fontProviderCerts = 2130968789;

        public static final int fontProviderFetchStrategy = 2130968790;

        public static final int fontProviderFetchTimeout = 2130968791;

        public static final int fontProviderPackage = 2130968792;

        public static final int fontProviderQuery = 2130968793;

        public static final int fontStyle = 2130968794;

        public static final int fontWeight = 2130968796;

        // 此类不能new
        private AttrIds(){}
    }

    // bool值们
    public static final class BoolIds {

        /**
         * Each holder's values occupy a range of their own; BoolIds starts at 2131034112, well
         * apart from the AttrIds range.
         */
        public static final int abc_action_bar_embed_tabs = 2131034112;

        // 此类不能new
        private BoolIds(){}
    }

    // 颜色值们
    public static final class ColorIds {

        /**
         * ColorIds values ascend in alphabetical name order, with gaps such as 2131099822 to
         * 2131099832, where the ids in between are not declared here.
         */
        public static final int notification_action_color_filter = 2131099820;

        public static final int notification_icon_bg_color = 2131099821;

        public static final int notification_material_background_media_default_color = 2131099822;

        public static final int primary_text_default_material_dark = 2131099832;

        public static final int ripple_material_light = 2131099841;

        public static final int secondary_text_default_material_dark = 2131099847;

        public static final int secondary_text_default_material_light = 2131099848;

        // 此类不能new
        private ColorIds(){}
    }

    // 尺寸值们
    public static final class DimenIds {

        /**
         * DimenIds form two unbroken runs, each rising by one in alphabetical name order:
         * 2131165281 to 2131165285 for the compat names and 2131165458 to 2131165472 for the
         * fifteen notification names.
         */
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

        // 此类不能new
        private DimenIds(){}
    }

    // 可绘制资源图
    public static final class DrawableIds {

        /**
         * DrawableIds run without a gap from 2131231672 to 2131231683, twelve ids in alphabetical
         * name order, so no free value lies between any two of them.
         */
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

        // 此类不能new
        private DrawableIds(){}
    }

    // id值们
    public static final class IdIds {

        /**
         * IdIds ascend by value in the same order as their names, with wide gaps; neighbours such
         * as line1 and line3 hold the adjacent values 2131297020 and 2131297021.
         */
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

        // 此类不能new
        private IdIds(){}
    }

    // 整型值们
    public static final class IntegerIds {

        /**
         * IntegerIds has two entries, 2131361795 and 2131361799, with three undeclared ids between
         * them.
         */
        public static final int cancel_button_image_alpha = 2131361795;

        public static final int status_bar_notification_info_maxnum = 2131361799;

        // 此类不能new
        private IntegerIds(){}
    }

    // 界面layout资源
    public static final class LayoutIds {

        /**
         * LayoutIds run without a gap from 2131493033 to 2131493047, fifteen ids in alphabetical
         * name order.
         */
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

        // 此类不能new
        private LayoutIds(){}
    }

    // 文字字符资源
    public static final class StringIds {

        public static final int status_bar_notification_info_overflow = 2131690107;

        // 此类不能new
        private StringIds(){}
    }

    // 界面style资源
    public static final class StyleIds {

        /**
         * StyleIds from 2131755292 to 2131755301 run without a gap, while the two Widget names sit
         * apart at 2131755415 and 2131755416.
         */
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

        // 此类不能new
        private StyleIds(){}
    }

    // style里声明的样式值们id
    public static final class StyleableIds {

        // 字体样式们
        public static final int[] FontFamily = {
                2130968788, // fontProviderAuthority
                2130968789, // fontProviderCerts
                2130968790, // fontProviderFetchStrategy
                2130968791, // fontProviderFetchTimeout
                2130968792, // fontProviderPackage
                2130968793 // fontProviderQuery
        };

        /**
         * Each index is a position in the FontFamily array above, numbered 0 to 5 in the array's
         * order. Position FontFamily_fontProviderQuery, which is 5, holds 2130968793, the value of
         * AttrIds.fontProviderQuery. Reordering the array without renumbering these would pair
         * each value with the wrong attribute.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        // 字体样式们
        public static final int[] FontFamilyFont = {
                16844082, // android:font
                16844083, // android:fontWeight
                16844095, // android:fontStyle
                16844143, // android:ttcIndex
                16844144, // android:fontVariationSettings
                2130968786, // font
                2130968794, // fontStyle
                2130968795, // fontVariationSettings
                2130968796, // fontWeight
                2130969186 // ttcIndex
        };
        /**
         * These indexes follow the array, which is sorted by ascending id, not the order in which
         * the constants are declared. android:fontWeight, 16844083, is second in the array, so its
         * index is 1, and android:fontStyle, 16844095, is third, with index 2. The five android
         * ids all sort below the ids from 2130968786 up, so they take indexes 0 to 4 and the
         * unprefixed names take 5 to 9.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * FontFamilyFont_font, which is 5, lands on 2130968786, the same value as AttrIds.font.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        // 此类不能new
        private StyleableIds(){}
    }
}
