package app.gift;

/**
 * Ids of the bindable variables of the gift layouts: 0 for a change of the whole object (which the
 * guardian banner binding reads as fieldChangeId), then the variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int fieldChangeId = _all;

  public static final int viewModel = 4;
}
