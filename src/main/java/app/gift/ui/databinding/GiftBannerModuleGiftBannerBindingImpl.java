/*
 * Concrete binding for the gift banner that keeps the banner's views in step with a
 * GiftBannerViewModel. Each of twelve observables on the model has its own listener slot and dirty
 * bit. When an observable changes, onFieldChange sets that bit and the base class schedules a
 * rebind. executeBindings takes the bits under a lock, reads and re-registers only the observables
 * whose bits are set, and then calls the matching static setters. Setting the model or
 * invalidating sets the higher bits, which every mask includes, so every view is refreshed.
 */
package app.gift.ui.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.component.gift.widget.gift.CustomGifImageView;
import com.tencent.qgame.component.gift.widget.giftcombo.AnimLightView;
import com.tencent.jaltalor.component.gift.widget.giftcombo.AnimTextView;
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView;

import app.core.module.gift.banner.BR;
import app.binding.image.ImageBindingKt;
import app.gift.banner3.GiftBannerViewModel;

public class GiftBannerModuleGiftBannerBindingImpl extends GiftBannerModuleGiftBannerBinding {

  /**
   * Both are null because the layout has no included layouts and no views found by id alone, so
   * mapBindings collects only tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs in
   * the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public GiftBannerModuleGiftBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 12-entry array of the tagged views. The indices used below are those
    // views' binding indices, and index 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private GiftBannerModuleGiftBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root, bindings[0], becomes glowLayout and bindings[2] becomes backgroundLayout, so array
    // order is not field order.
    super(bindingComponent, root, 12
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[0]
        , (CustomGifImageView) bindings[10]
        , (AnimLightView) bindings[1]
        , (AnimTextView) bindings[11]
        , (RelativeLayout) bindings[3]
        , (ImageView) bindings[9]
        , (BaseTextView) bindings[8]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[7]
        , (BaseTextView) bindings[6]
        , (QGameDraweeView) bindings[4]
        );
    // The tags were needed only so mapBindings could find the views. They are cleared once each
    // view is held in a field.
    this.backgroundLayout.setTag(null);
    this.glowLayout.setTag(null);
    this.giftImageView.setTag(null);
    this.lightView.setTag(null);
    this.comboTextView.setTag(null);
    this.effectLayout.setTag(null);
    this.iconView.setTag(null);
    this.nameText.setTag(null);
    this.priceLayout.setTag(null);
    this.countLayout.setTag(null);
    this.messageText.setTag(null);
    this.avatarImage.setTag(null);
    // Stores this binding on the root so the binding can later be found from the view.
    setRootTag(root);
    // Runs last, after every field is assigned, because the first bind reads those fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8192 is the 0x2000 bit. Every mask in executeBindings contains 0x2000, so the next pass
      // refreshes all views. For example, 0x3001 & 0x2000 is not zero.
      mDirtyFlags = 8192;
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

  /**
   * A set() on an observable field or primitive notifies with fieldId BR._all, so only that id
   * marks the slot dirty. Returning true tells the base class to schedule a rebind. The other
   * handlers below follow the same pattern, each with its own bit.
   */
  private boolean onChangeViewModelEffectOffset(ObservableInt viewModelEffectOffset, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPriceState(ObservableInt viewModelPriceState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAnimState(ObservableByte viewModelAnimState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(ObservableField<SpannableString> viewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 belongs to background. It shares one read block with backgroundStyle's 0x200, because
   * backgroundLayout takes both values together.
   */
  private boolean onChangeViewModelBackground(ObservableField<String> viewModelBackground, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGiftStyle(ObservableInt viewModelGiftStyle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEffectSize(ObservableInt viewModelEffectSize, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIconSize(ObservableInt viewModelIconSize, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBackgroundStyle(ObservableInt viewModelBackgroundStyle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIconOffset(ObservableInt viewModelIconOffset, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAvatarUrl(ObservableField<String> viewModelAvatarUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x800;
      }
      return true;
    }
    return false;
  }

  /**
   * localFieldId is the slot number that executeBindings gave to updateRegistration, from 0 to 11.
   * It picks the handler whose bit matches that slot. An unknown slot returns false and schedules
   * nothing.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEffectOffset((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelPriceState((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelAnimState((ObservableByte) object, fieldId);
      case 4 :
        return onChangeViewModelName((ObservableField<SpannableString>) object, fieldId);
      case 5 :
        return onChangeViewModelBackground((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelGiftStyle((ObservableInt) object, fieldId);
      case 7 :
        return onChangeViewModelEffectSize((ObservableInt) object, fieldId);
      case 8 :
        return onChangeViewModelIconSize((ObservableInt) object, fieldId);
      case 9 :
        return onChangeViewModelBackgroundStyle((ObservableInt) object, fieldId);
      case 10 :
        return onChangeViewModelIconOffset((ObservableInt) object, fieldId);
      case 11 :
        return onChangeViewModelAvatarUrl((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable GiftBannerViewModel viewModel) {
    // The model is written before the bit is set, so the next executeBindings pass reads the new
    // model.
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x1000 is part of every mask, so all twelve observables are read again from the new model
      // and re-registered. Each slot then drops its listener on the old model's field.
      mDirtyFlags |= 0x1000L;
    }
    // Notifies anyone observing the binding's viewModel property, then asks for a rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((GiftBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared inside one lock. A change that arrives while views are
      // updating sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once, so every block in this pass uses the same instance even if
    // setViewModel runs at the same time.
    GiftBannerViewModel viewModel = this.viewModel;
    int viewModelEffectOffsetGet = 0;
    int viewModelPriceStateGet = 0;
    String viewModelMessageGet = null;
    byte viewModelAnimStateGet = 0;
    SpannableString viewModelNameGet = null;
    String viewModelBackgroundGet = null;
    int viewModelBackgroundStyleGet = 0;
    int viewModelGiftStyleGet = 0;
    int viewModelEffectSizeGet = 0;
    int viewModelIconSizeGet = 0;
    int viewModelIconOffsetGet = 0;
    String viewModelAvatarUrlGet = null;

    // 0x3fff covers all fourteen bits. When no bit is set, every value keeps its default and no
    // view is touched.
    if ((dirtyFlags & 0x3fffL) != 0) {
      // Example: when only effectOffset changes, the flags are 0x1. Only this block and the
      // effect-offset setter below run, because 0x1 & 0x3001 is not zero while every other mask
      // gives zero.
      if ((dirtyFlags & 0x3001L) != 0) {
        ObservableInt viewModelEffectOffset = null;
        if (viewModel != null) {
          viewModelEffectOffset = viewModel.effectOffset;
        }
        // Re-registering a slot moves its listener onto the current observable. When the model is
        // null, the slot gets null and stops listening.
        updateRegistration(0, viewModelEffectOffset);
        if (viewModelEffectOffset != null) {
          viewModelEffectOffsetGet = viewModelEffectOffset.get();
        }
      }
      if ((dirtyFlags & 0x3002L) != 0) {
        ObservableInt viewModelPriceState = null;
        if (viewModel != null) {
          viewModelPriceState = viewModel.priceState;
        }
        updateRegistration(1, viewModelPriceState);
        if (viewModelPriceState != null) {
          viewModelPriceStateGet = viewModelPriceState.get();
        }
      }
      if ((dirtyFlags & 0x3004L) != 0) {
        ObservableField<String> viewModelMessage = null;
        if (viewModel != null) {
          // The value for messageText comes from the model's senderName field and is held in slot
          // 2.
          viewModelMessage = viewModel.senderName;
        }
        updateRegistration(2, viewModelMessage);
        if (viewModelMessage != null) {
          viewModelMessageGet = viewModelMessage.get();
        }
      }
      if ((dirtyFlags & 0x3008L) != 0) {
        ObservableByte viewModelAnimState = null;
        if (viewModel != null) {
          viewModelAnimState = viewModel.animState;
        }
        updateRegistration(3, viewModelAnimState);
        if (viewModelAnimState != null) {
          viewModelAnimStateGet = viewModelAnimState.get();
        }
      }
      if ((dirtyFlags & 0x3010L) != 0) {
        ObservableField<SpannableString> viewModelName = null;
        if (viewModel != null) {
          viewModelName = viewModel.name;
        }
        updateRegistration(4, viewModelName);
        if (viewModelName != null) {
          viewModelNameGet = viewModelName.get();
        }
      }
      // Runs when background (0x20) or backgroundStyle (0x200) changes. Both slots are registered
      // here so that either one can trigger it.
      if ((dirtyFlags & 0x3220L) != 0) {
        ObservableField<String> viewModelBackground = null;
        ObservableInt viewModelBackgroundStyle = null;
        if (viewModel != null) {
          viewModelBackground = viewModel.background;
          viewModelBackgroundStyle = viewModel.backgroundStyle;
        }
        updateRegistration(5, viewModelBackground);
        updateRegistration(9, viewModelBackgroundStyle);
        if (viewModelBackground != null) {
          viewModelBackgroundGet = viewModelBackground.get();
        }
        if (viewModelBackgroundStyle != null) {
          viewModelBackgroundStyleGet = viewModelBackgroundStyle.get();
        }
      }
      if ((dirtyFlags & 0x3040L) != 0) {
        ObservableInt viewModelGiftStyle = null;
        if (viewModel != null) {
          viewModelGiftStyle = viewModel.giftStyle;
        }
        updateRegistration(6, viewModelGiftStyle);
        if (viewModelGiftStyle != null) {
          viewModelGiftStyleGet = viewModelGiftStyle.get();
        }
      }
      if ((dirtyFlags & 0x3080L) != 0) {
        ObservableInt viewModelEffectSize = null;
        if (viewModel != null) {
          viewModelEffectSize = viewModel.effectSize;
        }
        updateRegistration(7, viewModelEffectSize);
        if (viewModelEffectSize != null) {
          viewModelEffectSizeGet = viewModelEffectSize.get();
        }
      }
      if ((dirtyFlags & 0x3100L) != 0) {
        ObservableInt viewModelIconSize = null;
        if (viewModel != null) {
          viewModelIconSize = viewModel.iconSize;
        }
        updateRegistration(8, viewModelIconSize);
        if (viewModelIconSize != null) {
          viewModelIconSizeGet = viewModelIconSize.get();
        }
      }
      if ((dirtyFlags & 0x3400L) != 0) {
        ObservableInt viewModelIconOffset = null;
        if (viewModel != null) {
          viewModelIconOffset = viewModel.iconOffset;
        }
        updateRegistration(10, viewModelIconOffset);
        if (viewModelIconOffset != null) {
          viewModelIconOffsetGet = viewModelIconOffset.get();
        }
      }
      if ((dirtyFlags & 0x3800L) != 0) {
        ObservableField<String> viewModelAvatarUrl = null;
        if (viewModel != null) {
          viewModelAvatarUrl = viewModel.avatarUrl;
        }
        updateRegistration(11, viewModelAvatarUrl);
        if (viewModelAvatarUrl != null) {
          viewModelAvatarUrlGet = viewModelAvatarUrl.get();
        }
      }
    }
    if ((dirtyFlags & 0x3220L) != 0) {
      // Uses both values. If the model is null they default to null and 0.
      GiftBannerViewModel.setBackground(this.backgroundLayout, viewModelBackgroundGet, viewModelBackgroundStyleGet);
    }
    if ((dirtyFlags & 0x3040L) != 0) {
      // giftStyle drives two views with one value, the gift image and the message text.
      GiftBannerViewModel.setGiftStyle(this.giftImageView, viewModelGiftStyleGet);
      GiftBannerViewModel.setMessageStyle(this.messageText, viewModelGiftStyleGet);
    }
    if ((dirtyFlags & 0x3008L) != 0) {
      // animState is a byte that drives three views at once: the light, the combo text and the
      // icon.
      GiftBannerViewModel.setLightAnimState(this.lightView, viewModelAnimStateGet);
      GiftBannerViewModel.setComboAnimState(this.comboTextView, viewModelAnimStateGet);
      GiftBannerViewModel.setIconAnimState(this.iconView, viewModelAnimStateGet);
    }
    if ((dirtyFlags & 0x3080L) != 0) {
      // effectLayout gets its size here and its offset in the next block. When both bits are
      // dirty, the size is applied first.
      GiftBannerViewModel.setEffectSize(this.effectLayout, viewModelEffectSizeGet);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
      GiftBannerViewModel.setEffectOffset(this.effectLayout, viewModelEffectOffsetGet);
    }
    if ((dirtyFlags & 0x3100L) != 0) {
      GiftBannerViewModel.setIconSize(this.iconView, viewModelIconSizeGet);
    }
    if ((dirtyFlags & 0x3400L) != 0) {
      GiftBannerViewModel.setIconOffset(this.iconView, viewModelIconOffsetGet);
    }
    if ((dirtyFlags & 0x3010L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
    }
    if ((dirtyFlags & 0x3002L) != 0) {
      GiftBannerViewModel.setPriceState(this.priceLayout, viewModelPriceStateGet);
    }
    // The mask leaves out 0x200. If only backgroundStyle changes (flags 0x200), backgroundLayout
    // is updated but countLayout is not. countLayout always gets style 0.
    if ((dirtyFlags & 0x3020L) != 0) {
      GiftBannerViewModel.setBackground(this.countLayout, viewModelBackgroundGet, 0);
    }
    if ((dirtyFlags & 0x3004L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
    }
    if ((dirtyFlags & 0x3800L) != 0) {
      // The avatar image is loaded from a URL string. If no model or URL is set, the string is
      // null.
      ImageBindingKt.setImageUrl(this.avatarImage, viewModelAvatarUrlGet);
    }
  }
  // flag mapping
  //   0x1: viewModel.effectOffset
  //   0x2: viewModel.priceState
  //   0x4: viewModel.message
  //   0x8: viewModel.animState
  //   0x10: viewModel.name
  //   0x20: viewModel.background
  //   0x40: viewModel.giftStyle
  //   0x80: viewModel.effectSize
  //   0x100: viewModel.iconSize
  //   0x200: viewModel.backgroundStyle
  //   0x400: viewModel.iconOffset
  //   0x800: viewModel.avatarUrl
  //   0x1000: viewModel
  //   0x2000: invalidate all
}
