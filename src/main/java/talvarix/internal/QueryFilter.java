/*
 * Interface with one predicate over a column index, cursor handle and list.
 */
package talvarix.internal;

import java.util.ArrayList;

public abstract interface QueryFilter {
    public abstract boolean accept(int columnIndex, long cursorHandle, ArrayList parentList);
}
