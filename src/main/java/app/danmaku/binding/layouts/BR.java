package app.danmaku.binding.layouts;

/**
 * Ids of the bindable variables of the danmaku layouts: 0 for a change of the whole object, the ids
 * PanelDataBinderMapper names keep their numbers there, the others follow.
 */
public class BR {
  public static final int _all = 0;

  public static final int panelModel = 5;

  public static final int chatMessage = 8;

  public static final int viewModel = 9;
}
