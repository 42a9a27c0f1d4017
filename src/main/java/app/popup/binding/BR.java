package app.popup.binding;

/**
 * Ids of the bindable variables of this module's layouts, as the data-binding compiler numbers them: 0 for a
 * change of the whole object, then the variable names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int tagData = 1;
}
