/*
 * Gathers resource ids of the danmaku component into nested holders by kind, each constant copied
 * from the R field of the same name. Code can reference these holders instead of R directly, so
 * renaming or removing a resource breaks compilation here first. The outer class and every holder
 * have private constructors, so they serve only as namespaces of static fields and are never
 * instantiated.
 */
package app.danmaku.binding.layouts;

import app.danmaku.R;

/**
 * Resource ids the danmaku component uses.
 */
public final class DanmakuResources {

    /**
     * Private so the outer class can't be instantiated; it only groups the nested holders.
     */
    private DanmakuResources() {
    }

    /**
     * Values are string resource ids, not text, so they must be resolved through
     * Resources.getString or a view's setText(int) before display.
     */
    public static final class StringRes {
        public static final int danmaku_tag_with_bg = R.string.danmaku_tag_with_bg;
        public static final int danmaku_tag_without_bg = R.string.danmaku_tag_without_bg;
        public static final int video_room_noble_enter = R.string.video_room_noble_enter;
        public static final int video_room_noble_join = R.string.video_room_noble_join;
        public static final int video_room_noble_huanying = R.string.video_room_noble_huanying;
        public static final int video_room_noble_gongxi = R.string.video_room_noble_gongxi;
        public static final int reply_danmaku_tip = R.string.reply_danmaku_tip;
        public static final int sale_danmaku_tip = R.string.sale_danmaku_tip;
        public static final int gift_danmaku_pre_star_war = R.string.gift_danmaku_pre_star_war;
        public static final int gift_danmaku_pre_with_rev = R.string.gift_danmaku_pre_with_rev;
        public static final int gift_danmaku_pre_without_rev = R.string.gift_danmaku_pre_without_rev;
        public static final int gift_danmaku_middle = R.string.gift_danmaku_middle;
        public static final int gift_danmaku_post = R.string.gift_danmaku_post;

        private StringRes() {
        }
    }

    /**
     * Drawable resource ids; the int itself is not an image and has to go through
     * Resources.getDrawable, ContextCompat.getDrawable or setImageResource.
     */
    public static final class DrawableIds {
        public static final int right_arrow_white = R.drawable.right_arrow_white;
        public static final int right_arrow_black = R.drawable.right_arrow_black;
        public static final int sale_danmaku_right_arrow = R.drawable.sale_danmaku_right_arrow;
        public static final int right_arrow_rank = R.drawable.right_arrow_rank;
        public static final int right_arrow_attenuation = R.drawable.right_arrow_attenuation;
        public static final int normal_show_reply_danmaku_bg = R.drawable.normal_show_reply_danmaku_bg;
        public static final int normal_reply_danmaku_bg = R.drawable.normal_reply_danmaku_bg;
        public static final int noble_enter_room_bg = R.drawable.noble_enter_room_bg;
        public static final int land_special_danmaku_god_mid = R.drawable.land_special_danmaku_god_mid;
        public static final int head_place_holder = R.drawable.head_place_holder;
        public static final int guardian_medal_default_small = R.drawable.guardian_medal_default_small;
        public static final int guardian_medal_default_big = R.drawable.guardian_medal_default_big;
        public static final int headline_living_icon_static = R.drawable.headline_living_icon_static;
        public static final int headline_head_icon = R.drawable.headline_head_icon;
        public static final int top_button_right_selector = R.drawable.top_button_right_selector;
        public static final int quick_select_indicator = R.drawable.quick_select_indicator;
        public static final int jaltalor_highlight_toast_bg = R.drawable.jaltalor_highlight_toast_bg;
        public static final int common_dialog_single_btn = R.drawable.common_dialog_single_btn;
        public static final int common_dialog_btn_right = R.drawable.common_dialog_btn_right;

        private DrawableIds() {
        }
    }

    /**
     * Colour resource ids rather than ARGB values; passing one straight to setTextColor or
     * Paint.setColor would paint an arbitrary colour, so resolve it with ContextCompat.getColor
     * first.
     */
    public static final class ColorRes {
        public static final int video_room_noble_nick = R.color.video_room_noble_nick;
        public static final int white_bg_highlight_txt_color = R.color.white_bg_highlight_txt_color;
        public static final int half_alpha_black = R.color.half_alpha_black;
        public static final int black_bg_highlight_txt_color = R.color.black_bg_highlight_txt_color;

        private ColorRes() {
        }
    }

    /**
     * Layout ids for inflation. LayoutRes.danmaku_panel and Id.danmaku_panel share a name but come
     * from different R classes, so they hold different values and must not be swapped.
     */
    public static final class LayoutRes {
        public static final int danmaku_panel = R.layout.danmaku_panel;
        public static final int activity_danmaku_test = R.layout.activity_danmaku_test;
        public static final int danmaku_hover_singleview = R.layout.danmaku_hover_singleview;
        public static final int video_attenuation_chat_item = R.layout.video_attenuation_chat_item;
        public static final int video_common_item = R.layout.video_common_item;
        public static final int video_common_single_item = R.layout.video_common_single_item;
        public static final int video_danmu_area_hint_item = R.layout.video_danmu_area_hint_item;
        public static final int video_enter_room_item = R.layout.video_enter_room_item;
        public static final int video_fans_tips_item = R.layout.video_fans_tips_item;
        public static final int video_normal_chat_item = R.layout.video_normal_chat_item;

        private LayoutRes() {
        }
    }

    /**
     * View ids; findViewById with one of them returns null when called on a view tree inflated
     * from a layout that does not declare that id.
     */
    public static final class Id {
        public static final int danmaku_content = R.id.danmaku_content;
        public static final int fans_tv1 = R.id.fans_tv1;
        public static final int fans_tv2 = R.id.fans_tv2;
        public static final int fans_tv3 = R.id.fans_tv3;
        public static final int fans_img1 = R.id.fans_img1;
        public static final int fans_img2 = R.id.fans_img2;
        public static final int danmaku_panel = R.id.danmaku_panel;
        public static final int danmaku_panel_widget = R.id.danmaku_panel_widget;
        public static final int danmaku_panel_single = R.id.danmaku_panel_single;
        public static final int danmaku_panel_beauty = R.id.danmaku_panel_beauty;
        public static final int chat_content = R.id.chat_content;
        public static final int chat_content_single = R.id.chat_content_single;

        private Id() {
        }
    }
}
