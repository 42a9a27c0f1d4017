/*
 * Gathers the layout, view, drawable and color ids this module uses into nested constant classes,
 * each value copied from the app's R, so a renamed resource needs a change only here.
 */
package app.popup.binding;

import com.tencent.liveassistant.R;

/**
 * This module's resource ids under the names its classes use, as the app's R gives them.
 */
public final class ResourceIds {

  /**
   * No instances: the outer and nested classes only hold constants.
   */
  private ResourceIds() {
  }

  /**
   * Layouts of the one- and two-level popup lists, their items, and a toast.
   */
  public static final class LayoutIds {
    public static final int popup_one_level_list = R.layout.popup_one_level_list;
    public static final int popup_one_level_list_item = R.layout.popup_one_level_list_item;
    public static final int popup_two_level_list = R.layout.popup_two_level_list;
    public static final int popup_view_two_level_item = R.layout.popup_view_two_level_item;
    public static final int popup_view_two_level_items = R.layout.popup_view_two_level_items;
    public static final int jaltalor_toast = R.layout.jaltalor_toast;

    private LayoutIds() {
    }
  }

  /**
   * View ids inside those layouts: list containers, recycler views, the item text, and the parts
   * of the toast.
   */
  public static final class ViewIds {
    public static final int container = R.id.container;
    public static final int list_container = R.id.list_container;
    public static final int rcv_content = R.id.rcv_content;
    public static final int rcv_items = R.id.rcv_items;
    public static final int tv_item = R.id.tv_item;
    public static final int toast_container = R.id.toast_container;
    public static final int toast_imageview = R.id.toast_imageview;
    public static final int toast_msg = R.id.toast_msg;

    private ViewIds() {
    }
  }

  public static final class DrawableIds {
    public static final int jaltalor_highlight_toast_bg = R.drawable.jaltalor_highlight_toast_bg;

    private DrawableIds() {
    }
  }

  /**
   * Colors used by the lists: the first-level text color and the one named trans.
   */
  public static final class ColorIds {
    public static final int first_level_text_color = R.color.first_level_text_color;
    public static final int trans = R.color.trans;

    private ColorIds() {
    }
  }
}
