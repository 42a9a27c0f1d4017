/*
 * Pairs a file name with the throwable classes allowed for it; an empty list, or one that contains
 * Throwable itself, collapses to a single Throwable entry with matchesAll set.
 */
package app.permission;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

public class ThrowableWhiteListItem {
    private final String fileName;
    private final Class[] throwables;
    /**
     * When this is true, throwables holds only Throwable.class.
     */
    private boolean matchesAll = false;

    public ThrowableWhiteListItem(@NotNull String fileName, @NotNull Class[] throwableClass) {
        if (throwableClass == null) {
            throw new NullPointerException("ThrowableWhiteListItem init, throwableClass is null");
        }

        this.fileName = fileName;
        matchesAll = false;
        // The comparison is by class name and matches only Throwable itself, not its subclasses. A
        // null element would throw at clz.getName().
        if (throwableClass.length > 0) {
            for (Class clz : throwableClass) {
                if (TextUtils.equals(clz.getName(), Throwable.class.getName())) {
                    matchesAll = true;
                }
            }
        } else {
            matchesAll = true;
        }

        // Example: {IOException, Throwable} becomes {Throwable} with matchesAll true, while
        // {IOException} is copied as it stands.
        if (matchesAll) {
            throwables = new Class[1];
            throwables[0] = Throwable.class;
        } else {
            throwables = new Class[throwableClass.length];
            System.arraycopy(throwableClass, 0, throwables, 0, throwableClass.length);
        }
    }

    @NotNull
    public String getFileName() {
        return fileName;
    }

    @NotNull
    public Class[] getThrowables() {
        // Returns the internal array itself, so a caller that changes it changes this item.
        return throwables;
    }

    public boolean isMatchesAll() {
        return matchesAll;
    }
}
