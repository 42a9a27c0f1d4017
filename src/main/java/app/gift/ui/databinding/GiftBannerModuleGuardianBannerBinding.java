/*
 * Abstract data binding for the gift_banner_module_guardian_banner layout. It has the same
 * structure as the gift banner binding: the views are final fields set once in the constructor,
 * and the bindable model is set through an abstract setter. Static inflate and bindView factories
 * send this layout's id to DataBindingUtil, which asks the registered mapper for the binding
 * object. Overloads without a component use DataBindingUtil's default component.
 */
package app.gift.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView;

import app.core.module.gift.banner.R;
import app.gift.banner3.GuardianBannerViewModel;

/**
 * Base binding for gift_banner_module_guardian_banner. It holds three avatar views, two
 * RelativeLayouts and a name text. Its variable is the guardian banner's GuardianBannerViewModel.
 */
public abstract class GiftBannerModuleGuardianBannerBinding extends ViewDataBinding {
  /**
   * The left, center and right avatars are image views set once in the constructor and never null.
   */
  @NonNull
  public final QGameDraweeView leftAvatar;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final QGameDraweeView centerAvatar;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final QGameDraweeView rightAvatar;

  @NonNull
  public final BaseTextView nameText;

  /**
   * Holds the current model or null. Only the subclass's setViewModel writes it.
   */
  @Bindable
  protected GuardianBannerViewModel viewModel;

  /**
   * localFieldCount is the number of observable slots the subclass watches on the model.
   */
  protected GiftBannerModuleGuardianBannerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, QGameDraweeView leftAvatar, RelativeLayout leftLayout,
      QGameDraweeView centerAvatar, RelativeLayout centerLayout, QGameDraweeView rightAvatar,
      BaseTextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.leftAvatar = leftAvatar;
    this.leftLayout = leftLayout;
    this.centerAvatar = centerAvatar;
    this.centerLayout = centerLayout;
    this.rightAvatar = rightAvatar;
    this.nameText = nameText;
  }

  /**
   * attachToRoot has the same meaning as in LayoutInflater.inflate. The overload without a
   * component argument uses the default component.
   */
  @NonNull
  public static GiftBannerModuleGuardianBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout.
   */
  public static GiftBannerModuleGuardianBannerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the model and schedules a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable GuardianBannerViewModel viewModel);

  @Nullable
  public GuardianBannerViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The generic type on inflate only casts whatever binding the mapper returns for this layout id.
   */
  @NonNull
  public static GiftBannerModuleGuardianBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GiftBannerModuleGuardianBannerBinding>inflate(inflater, R.layout.gift_banner_module_guardian_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GiftBannerModuleGuardianBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout params come only from the XML.
   */
  @NonNull
  public static GiftBannerModuleGuardianBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GiftBannerModuleGuardianBannerBinding>inflate(inflater, R.layout.gift_banner_module_guardian_banner, null, false, bindingComponent);
  }

  /**
   * Resolves the binding through the mapper for this layout id and casts the result to this type.
   */
  public static GiftBannerModuleGuardianBannerBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (GiftBannerModuleGuardianBannerBinding)bind(bindingComponent, view, R.layout.gift_banner_module_guardian_banner);
  }
}
