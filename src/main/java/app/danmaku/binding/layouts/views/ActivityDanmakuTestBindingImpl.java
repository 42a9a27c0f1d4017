/*
 * Concrete binding for activity_danmaku_test that looks up the layout's views once, at
 * construction, and holds no variables. mapBindings walks the root and fills an array indexed by
 * the numbers in sViewsWithIds, with slot 0 for the root. The constructor hands those slots to the
 * abstract parent and then marks everything dirty. Since there are no variables, executeBindings
 * only clears the dirty flag.
 */
package app.danmaku.binding.layouts.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;

import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;

public class ActivityDanmakuTestBindingImpl extends ActivityDanmakuTestBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These numbers index the array from mapBindings; widget is 3 and single is 4, which is why
    // the constructor passes bindings[4] before bindings[3] to match the parent's parameter order.
    sViewsWithIds.put(DanmakuResources.Id.danmaku_panel, 1);
    sViewsWithIds.put(DanmakuResources.Id.danmaku_panel_beauty, 2);
    sViewsWithIds.put(DanmakuResources.Id.danmaku_panel_widget, 3);
    sViewsWithIds.put(DanmakuResources.Id.danmaku_panel_single, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityDanmakuTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root in slot 0 plus the four panel ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDanmakuTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DanmakuPanel) bindings[1]
        , (DanmakuPanel) bindings[2]
        , (DanmakuPanel) bindings[4]
        , (DanmakuPanel) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root tag drops the layout tag that the mapper checked; setRootTag then attaches
    // this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Resets the flag to the single invalidate-all bit, replacing the initial all-ones
          // value, so hasPendingBindings stays true until executeBindings runs.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
