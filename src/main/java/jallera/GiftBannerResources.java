/*
 * Copies a few of the module's R ids into public constants, with one nested class per resource
 * type: strings, drawables, style, layout and view ids.
 */
package jallera;

import app.jallera.R;

/**
 * Resource ids the gift banner and combo button use.
 */
public final class GiftBannerResources {

    /**
     * Every class here has a private constructor and serves only as a holder of static constants.
     */
    private GiftBannerResources() {
    }

    public static final class ResString {
        public static final int gift_banner_message = R.string.gift_banner_message;
        public static final int gift_banner_message_with_kol = R.string.gift_banner_message_with_kol;

        private ResString() {
        }
    }

    public static final class DrawableRes {
        public static final int gfit_banner_bg_light_1 = R.drawable.gfit_banner_bg_light_1;
        public static final int gfit_banner_bg_light_2 = R.drawable.gfit_banner_bg_light_2;

        private DrawableRes() {
        }
    }

    public static final class StyleRes {
        public static final int GiftComboDialogStyle = R.style.GiftComboDialogStyle;

        private StyleRes() {
        }
    }

    public static final class LayoutRes {
        public static final int gift_banner_module_gift_combo_dialog = R.layout.gift_banner_module_gift_combo_dialog;

        private LayoutRes() {
        }
    }

    /**
     * Each constant has the name of the R field it reads, so renaming a resource also means
     * updating the right-hand side.
     */
    public static final class IdRes {
        public static final int gift_combo_layout = R.id.gift_combo_layout;
        public static final int gift_combo_btn = R.id.gift_combo_btn;

        private IdRes() {
        }
    }
}
