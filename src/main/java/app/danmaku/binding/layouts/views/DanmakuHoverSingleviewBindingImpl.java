/*
 * Concrete binding for danmaku_hover_singleview with no variables: it looks up its two views once
 * in the constructor and keeps only a dirty flag. mapBindings returns a two-slot array, with the
 * root at 0 and the chat_content_single view at 1. Those two slots become the parent's final
 * fields.
 */
package app.danmaku.binding.layouts.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;

import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

public class DanmakuHoverSingleviewBindingImpl extends DanmakuHoverSingleviewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the chat_content_single id to slot 1; the root takes slot 0.
    sViewsWithIds.put(DanmakuResources.Id.chat_content_single, 1);
  }

  public DanmakuHoverSingleviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the slot count: the root plus one id-mapped child.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DanmakuHoverSingleviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DraweeTextView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // rootLayout is the same object as slot 0, the root, so this clears the tag the mapper read
    // before setRootTag attaches the binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // With no variables to apply, a binding pass only clears the flag, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
