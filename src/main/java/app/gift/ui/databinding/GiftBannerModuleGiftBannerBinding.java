/*
 * Abstract data binding for the gift_banner_module_gift_banner layout. It exposes the layout's
 * twelve views as final fields and holds one bindable GiftBannerViewModel variable. The static
 * inflate and bindView factories pass the layout id to DataBindingUtil, which uses the registered
 * mapper to build the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil's default component. The subclass implements setViewModel and copies view-model
 * values onto the views.
 */
package app.gift.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.component.gift.widget.gift.CustomGifImageView;
import com.tencent.qgame.component.gift.widget.giftcombo.AnimLightView;
import com.tencent.jaltalor.component.gift.widget.giftcombo.AnimTextView;
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView;

import app.core.module.gift.banner.R;
import app.gift.banner3.GiftBannerViewModel;

/**
 * Callers reach the views through these fields instead of findViewById. Each field is set exactly
 * once, in the constructor.
 */
public abstract class GiftBannerModuleGiftBannerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final RelativeLayout glowLayout;

  @NonNull
  public final CustomGifImageView giftImageView;

  @NonNull
  public final AnimLightView lightView;

  @NonNull
  public final AnimTextView comboTextView;

  @NonNull
  public final RelativeLayout effectLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final BaseTextView nameText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final BaseTextView messageText;

  @NonNull
  public final QGameDraweeView avatarImage;

  /**
   * The current view model, which may be null. Only the subclass's setViewModel writes it, and
   * that setter also schedules a rebind.
   */
  @Bindable
  protected GiftBannerViewModel viewModel;

  /**
   * localFieldCount is the number of observable slots the subclass watches. The subclass passes
   * each view already cast to its field type.
   */
  protected GiftBannerModuleGiftBannerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout backgroundLayout, RelativeLayout glowLayout,
      CustomGifImageView giftImageView, AnimLightView lightView, AnimTextView comboTextView,
      RelativeLayout effectLayout, ImageView iconView, BaseTextView nameText,
      LinearLayout priceLayout, LinearLayout countLayout, BaseTextView messageText,
      QGameDraweeView avatarImage) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.glowLayout = glowLayout;
    this.giftImageView = giftImageView;
    this.lightView = lightView;
    this.comboTextView = comboTextView;
    this.effectLayout = effectLayout;
    this.iconView = iconView;
    this.nameText = nameText;
    this.priceLayout = priceLayout;
    this.countLayout = countLayout;
    this.messageText = messageText;
    this.avatarImage = avatarImage;
  }

  /**
   * Uses the default component. attachToRoot has the same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static GiftBannerModuleGiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static GiftBannerModuleGiftBannerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Subclasses store the model, mark the binding dirty and request a rebind. Passing null resets
   * the bound values to their defaults on the next pass.
   */
  public abstract void setViewModel(@Nullable GiftBannerViewModel viewModel);

  @Nullable
  public GiftBannerViewModel getViewModel() {
    return viewModel;
  }

  /**
   * DataBindingUtil inflates the layout and builds the binding for this layout id, so the generic
   * cast matches the mapper's result.
   */
  @NonNull
  public static GiftBannerModuleGiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GiftBannerModuleGiftBannerBinding>inflate(inflater, R.layout.gift_banner_module_gift_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GiftBannerModuleGiftBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a parent.
   */
  @NonNull
  public static GiftBannerModuleGiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GiftBannerModuleGiftBannerBinding>inflate(inflater, R.layout.gift_banner_module_gift_banner, null, false, bindingComponent);
  }

  /**
   * bind resolves the binding through the mapper for this layout id. The cast holds because the
   * mapper creates the subclass for this layout.
   */
  public static GiftBannerModuleGiftBannerBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (GiftBannerModuleGiftBannerBinding)bind(bindingComponent, view, R.layout.gift_banner_module_gift_banner);
  }
}
