/*
 * Maps layout resource ids to concrete binding classes and back. getDataBinder turns a layout id
 * into a small local code through internalLayoutIdLookup, checks the view's tag against the one
 * tag string that layout accepts, and constructs the matching Impl. getLayoutId goes the other
 * way, from tag string to layout id, via LayoutIdHolder. convertBrIdToString names variable ids
 * from StringHolder, and collectDependencies returns one further mapper. The two static tables
 * list the same five layouts, so a tag produced for one of them maps back to the layout it came
 * from.
 */
package app.popup.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.popup.binding.impl.PopupOneLevelListBindingImpl;
import app.popup.binding.impl.PopupOneLevelListItemBindingImpl;
import app.popup.binding.impl.PopupTwoLevelListBindingImpl;
import app.popup.binding.impl.PopupViewTwoLevelItemBindingImpl;
import app.popup.binding.impl.PopupViewTwoLevelItemsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopupDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int layoutPopupOneLevelList = 1;

  private static final int layoutPopupOneLevelListItem = 2;

  private static final int layoutPopupTwoLevelList = 3;

  private static final int layoutPopupViewTwoLevelItem = 4;

  private static final int layoutPopupViewTwoLevelItems = 5;

  /**
   * Filled once by the static block below: layout resource id as key, local code as value, with
   * room for the five entries.
   */
  private static final SparseIntArray internalLayoutIdLookup = new SparseIntArray(5);

  static {
    internalLayoutIdLookup.put(app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list, layoutPopupOneLevelList);
    internalLayoutIdLookup.put(app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list_item, layoutPopupOneLevelListItem);
    internalLayoutIdLookup.put(app.popup.binding.ResourceIds.LayoutIds.popup_two_level_list, layoutPopupTwoLevelList);
    internalLayoutIdLookup.put(app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_item, layoutPopupViewTwoLevelItem);
    internalLayoutIdLookup.put(app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_items, layoutPopupViewTwoLevelItems);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layoutId equal to LayoutIds.popup_two_level_list yields 3, and any layout id
    // not put in the table yields 0.
    int localizedLayoutId = internalLayoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be checked against the expected tag string, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutPopupOneLevelList: {
          // Only the exact tag string is accepted. Under code 3 the view must carry
          // "layout/popup_two_level_list_0" to get a PopupTwoLevelListBindingImpl, and any other
          // tag throws IllegalArgumentException.
          if ("layout/popup_one_level_list_0".equals(tag)) {
            return new PopupOneLevelListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_one_level_list is invalid. Received: " + tag);
        }
        case  layoutPopupOneLevelListItem: {
          if ("layout/popup_one_level_list_item_0".equals(tag)) {
            return new PopupOneLevelListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_one_level_list_item is invalid. Received: " + tag);
        }
        case  layoutPopupTwoLevelList: {
          if ("layout/popup_two_level_list_0".equals(tag)) {
            return new PopupTwoLevelListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_two_level_list is invalid. Received: " + tag);
        }
        case  layoutPopupViewTwoLevelItem: {
          if ("layout/popup_view_two_level_item_0".equals(tag)) {
            return new PopupViewTwoLevelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_view_two_level_item is invalid. Received: " + tag);
        }
        case  layoutPopupViewTwoLevelItems: {
          if ("layout/popup_view_two_level_items_0".equals(tag)) {
            return new PopupViewTwoLevelItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_view_two_level_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup; null means this mapper does not handle
    // the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checks the array, the layout id and the first view's tag in the same order as the
    // single-view version. None of the five layouts has a multi-view case, so every path that does
    // not throw returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    // Get local layout ID, return null if no match.
    int localizedLayoutId = internalLayoutIdLookup.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    // Verify the first view has a tag.
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, the only keys put in brNames.
    String tmpVal = StringHolder.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is listed as this mapper's single dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the tag-to-id map is built on the first call to getLayoutId rather than
   * when the mapper loads. Its five keys are the same tag strings that getDataBinder checks.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);
    static {
      layoutIds.put("layout/popup_one_level_list_0", app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list);
      layoutIds.put("layout/popup_one_level_list_item_0", app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list_item);
      layoutIds.put("layout/popup_two_level_list_0", app.popup.binding.ResourceIds.LayoutIds.popup_two_level_list);
      layoutIds.put("layout/popup_view_two_level_item_0", app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_item);
      layoutIds.put("layout/popup_view_two_level_items_0", app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_items);
    }
  }

  /**
   * The same holder pattern is used for variable names. Id 1, "tagData", is the variable that
   * PopupOneLevelListItemBindingImpl.setVariable accepts.
   */
  private static class StringHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "tagData");
    }
  }
}
