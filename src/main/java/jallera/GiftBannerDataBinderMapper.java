/*
 * Maps this module's two banner layouts to binding objects for DataBindingUtil. A layout resource
 * id is translated to a small internal number. The root view's tag is checked, and then the
 * binding for that layout is created. Layouts that are not listed return null, so other mappers
 * can handle them. The mapper also converts tag strings to layout ids and BR ids to names, and it
 * lists two dependency mappers.
 */
package jallera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gift.ui.databinding.GiftBannerModuleGiftBannerBindingImpl;
import app.gift.ui.databinding.GiftItemBinding;
import app.popup.binding.PopupDataBinderMapper;
import app.jallera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftBannerDataBinderMapper extends  DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_GIFT_BANNER = 1;

  private static final int LAYOUT_GUARDIAN_BANNER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_IDS.put(R.layout.gift_banner_module_gift_banner, LAYOUT_GIFT_BANNER);
    INTERNAL_LAYOUT_IDS.put(R.layout.gift_banner_module_guardian_banner, LAYOUT_GUARDIAN_BANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout that is not listed, this is 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is how the layout was marked for binding. Without it, no binding can be
      // chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GIFT_BANNER: {
          // The _0 suffix is the tag of the layout's single-root form. Any other tag is rejected
          // with its value in the message.
          if("layout/gift_banner_module_gift_banner_0".equals(tag)) {
            return new GiftBannerModuleGiftBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_banner_module_gift_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_GUARDIAN_BANNER: {
          if("layout/gift_banner_module_guardian_banner_0".equals(tag)) {
            // For the guardian banner layout, the view is wrapped in a GiftItemBinding.
            return new GiftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_banner_module_guardian_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null when the array is null or empty, before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case for multiple root views. After the tag check, the method returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which means no layout, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A missing key returns null from HashMap.get, and the next line turns that into 0.
    Integer tmpVal = NameToIdLookup.NAME_TO_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids not in the table.
    return IdToNameLookup.ID_TO_NAME.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the popup mapper, so their layouts and ids can also be
    // resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new PopupDataBinderMapper());
    return result;
  }

  private static class NameToIdLookup {
    final static HashMap<String, Integer> NAME_TO_ID = new HashMap<String, Integer>(2);

    static {
      NAME_TO_ID.put("layout/gift_banner_module_gift_banner_0", R.layout.gift_banner_module_gift_banner);
      NAME_TO_ID.put("layout/gift_banner_module_guardian_banner_0", R.layout.gift_banner_module_guardian_banner);
    }
  }

  private static class IdToNameLookup {
    /**
     * Entry 0, "_all", is the id that observable changes report when they notify.
     */
    final static SparseArray<String> ID_TO_NAME = new SparseArray<String>(5);

    static {
      ID_TO_NAME.put(0, "_all");
      ID_TO_NAME.put(1, "tagData");
      ID_TO_NAME.put(2, "bannerViewModel");
      ID_TO_NAME.put(3, "jalleraViewModel");
    }
  }
}
