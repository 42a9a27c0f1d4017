package app.core.module.gift.banner;

/**
 * Ids of the bindable variables of the gift banner layouts: 0 for a change of the whole object,
 * then the variables, after the ids GiftBannerDataBinderMapper names.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 4;
}
