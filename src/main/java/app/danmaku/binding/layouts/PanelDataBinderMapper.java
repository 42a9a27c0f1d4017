/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for ten
 * layouts, and turns a root view's tag string back into a layout id. getDataBinder first
 * translates the resource id into a small local constant through layoutIds. It then switches on
 * that constant and checks the view tag against the one expected string before constructing the
 * binding implementation. getLayoutId and convertBrIdToString read two nested holder tables that
 * are built on first use, and collectDependencies lists the other mappers that cover layouts this
 * one does not.
 */
package app.danmaku.binding.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.views.ActivityDanmakuTestBindingImpl;
import app.danmaku.binding.layouts.views.AttenuationChatBindingImpl;
import app.danmaku.binding.layouts.views.DanmakuHoverSingleviewBindingImpl;
import app.danmaku.binding.layouts.views.VideoEnterRoomBindingImpl;
import app.danmaku.binding.layouts.views.FansTipsItemBindingImpl;
import app.danmaku.binding.layouts.views.NormalChatItemBindingImpl;
import app.danmaku.binding.layouts.views.VideoCommonBindingImpl;
import app.danmaku.binding.layouts.views.VideoCommonSingleBindingImpl;
import app.danmaku.binding.layouts.views.VideoDanmuAreaHintBindingImpl;
import app.danmaku.binding.layouts.views.DanmakuPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each DanmakuResources.LayoutRes id in layoutIds to a binding class, and maps each tag string
 * in LayoutIdHolder back to that id. All three tables, layoutIds, the switch and LayoutIdHolder,
 * must list the same ten layouts under the same tag strings.
 */
public class PanelDataBinderMapper extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean that a layout is not one of these ten.
   */
  private static final int LAYOUT_ACTIVITYDANMAKUTEST = 1;

  private static final int LAYOUT_DANMAKUHOVERSINGLEVIEW = 2;

  private static final int LAYOUT_DANMAKUPANEL = 3;

  private static final int LAYOUT_VIDEOATTENUATIONCHATITEM = 4;

  private static final int LAYOUT_VIDEOCOMMONITEM = 5;

  private static final int LAYOUT_VIDEOCOMMONSINGLEITEM = 6;

  private static final int LAYOUT_VIDEODANMUAREAHINTITEM = 7;

  private static final int LAYOUT_VIDEOENTERROOMITEM = 8;

  private static final int LAYOUT_VIDEOFANSTIPSITEM = 9;

  private static final int LAYOUT_VIDEONORMALCHATITEM = 10;

  /**
   * Keyed by layout resource id and valued by the local constants above; the initial capacity
   * matches the ten entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(DanmakuResources.LayoutRes.activity_danmaku_test, LAYOUT_ACTIVITYDANMAKUTEST);
    layoutIds.put(DanmakuResources.LayoutRes.danmaku_hover_singleview, LAYOUT_DANMAKUHOVERSINGLEVIEW);
    layoutIds.put(DanmakuResources.LayoutRes.danmaku_panel, LAYOUT_DANMAKUPANEL);
    layoutIds.put(DanmakuResources.LayoutRes.video_attenuation_chat_item, LAYOUT_VIDEOATTENUATIONCHATITEM);
    layoutIds.put(DanmakuResources.LayoutRes.video_common_item, LAYOUT_VIDEOCOMMONITEM);
    layoutIds.put(DanmakuResources.LayoutRes.video_common_single_item, LAYOUT_VIDEOCOMMONSINGLEITEM);
    layoutIds.put(DanmakuResources.LayoutRes.video_danmu_area_hint_item, LAYOUT_VIDEODANMUAREAHINTITEM);
    layoutIds.put(DanmakuResources.LayoutRes.video_enter_room_item, LAYOUT_VIDEOENTERROOMITEM);
    layoutIds.put(DanmakuResources.LayoutRes.video_fans_tips_item, LAYOUT_VIDEOFANSTIPSITEM);
    layoutIds.put(DanmakuResources.LayoutRes.video_normal_chat_item, LAYOUT_VIDEONORMALCHATITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, passing DanmakuResources.LayoutRes.danmaku_panel yields 3 and reaches the
    // danmaku_panel case, while any unmapped resource id yields 0 and falls through to return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The switch compares this tag, so a root of a mapped layout that has no tag is an error
      // here rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, ending in _0; any other tag for that layout
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDANMAKUTEST: {
          if ("layout/activity_danmaku_test_0".equals(tag)) {
            return new ActivityDanmakuTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_danmaku_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DANMAKUHOVERSINGLEVIEW: {
          if ("layout/danmaku_hover_singleview_0".equals(tag)) {
            return new DanmakuHoverSingleviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for danmaku_hover_singleview is invalid. Received: " + tag);
        }
        case  LAYOUT_DANMAKUPANEL: {
          if ("layout/danmaku_panel_0".equals(tag)) {
            return new DanmakuPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for danmaku_panel is invalid. Received: " + tag);
        }
        // Binding class names do not always follow layout names, e.g. video_attenuation_chat_item
        // builds AttenuationChatBindingImpl, so each case's pairing has to be kept as is when
        // cases are edited.
        case  LAYOUT_VIDEOATTENUATIONCHATITEM: {
          if ("layout/video_attenuation_chat_item_0".equals(tag)) {
            return new AttenuationChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_attenuation_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMONITEM: {
          if ("layout/video_common_item_0".equals(tag)) {
            return new VideoCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_common_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMONSINGLEITEM: {
          if ("layout/video_common_single_item_0".equals(tag)) {
            return new VideoCommonSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_common_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODANMUAREAHINTITEM: {
          if ("layout/video_danmu_area_hint_item_0".equals(tag)) {
            return new VideoDanmuAreaHintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_danmu_area_hint_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOENTERROOMITEM: {
          if ("layout/video_enter_room_item_0".equals(tag)) {
            return new VideoEnterRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_enter_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOFANSTIPSITEM: {
          if ("layout/video_fans_tips_item_0".equals(tag)) {
            return new FansTipsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_fans_tips_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEONORMALCHATITEM: {
          if ("layout/video_normal_chat_item_0".equals(tag)) {
            return new NormalChatItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_normal_chat_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is dereferenced.
    if (views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout this overload only checks that the first view has a tag; it constructs
    // no binding object and returns null in every case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, while for example "layout/danmaku_panel_0" maps to
    // DanmakuResources.LayoutRes.danmaku_panel.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 7 have names; any other id, such as 8, gives null from SparseArray.get.
    String localVal = BrIdHolder.brNames.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers are returned, and one of them, AppDataBinderMapper, lists its own two
    // dependencies in turn.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.danmaku.binding.AppDataBinderMapper());
    result.add(new jallera.GiftBannerDataBinderMapper());
    result.add(new app.popup.binding.PopupDataBinderMapper());
    return result;
  }

  /**
   * As a nested class, its table is built the first time convertBrIdToString touches it, not when
   * the mapper class loads.
   */
  private static class BrIdHolder {
    /**
     * Index is the local variable id; panelModel and panel_model are distinct names, stored under
     * 5 and 7.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(9);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "tagData");
      brNames.put(2, "bannerViewModel");
      brNames.put(3, "jalleraViewModel");
      brNames.put(4, "chatItem");
      brNames.put(5, "panelModel");
      brNames.put(6, "enterItem");
      brNames.put(7, "panel_model");
    }
  }

  /**
   * Reverse of the switch in getDataBinder: it maps each tag string to its layout resource id and
   * is filled once, on the first getLayoutId call that reaches it.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(10);

    static {
      layoutIds.put("layout/activity_danmaku_test_0", DanmakuResources.LayoutRes.activity_danmaku_test);
      layoutIds.put("layout/danmaku_hover_singleview_0", DanmakuResources.LayoutRes.danmaku_hover_singleview);
      layoutIds.put("layout/danmaku_panel_0", DanmakuResources.LayoutRes.danmaku_panel);
      layoutIds.put("layout/video_attenuation_chat_item_0", DanmakuResources.LayoutRes.video_attenuation_chat_item);
      layoutIds.put("layout/video_common_item_0", DanmakuResources.LayoutRes.video_common_item);
      layoutIds.put("layout/video_common_single_item_0", DanmakuResources.LayoutRes.video_common_single_item);
      layoutIds.put("layout/video_danmu_area_hint_item_0", DanmakuResources.LayoutRes.video_danmu_area_hint_item);
      layoutIds.put("layout/video_enter_room_item_0", DanmakuResources.LayoutRes.video_enter_room_item);
      layoutIds.put("layout/video_fans_tips_item_0", DanmakuResources.LayoutRes.video_fans_tips_item);
      layoutIds.put("layout/video_normal_chat_item_0", DanmakuResources.LayoutRes.video_normal_chat_item);
    }
  }
}
