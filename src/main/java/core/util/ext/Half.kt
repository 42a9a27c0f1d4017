/*
 * Converts strings, doubles, floats and shorts to android.util.Half, and each conversion requires
 * API 26. The Double version narrows to Float first, then to Half.
 */
package core.util.ext

import android.os.Build
import android.util.Half

import androidx.annotation.RequiresApi

@get:RequiresApi(Build.VERSION_CODES.O)
public inline val String.toHalf: Half
    public inline get() = Half.valueOf(this)

@get:RequiresApi(Build.VERSION_CODES.O)
public inline val Double.toHalf: Half
    public inline get() = toFloat().toHalf

@get:RequiresApi(Build.VERSION_CODES.O)
public inline val Float.toHalf: Half
    public inline get() = Half.valueOf(this)

@get:RequiresApi(Build.VERSION_CODES.O)
public inline val Short.toHalf: Half
    public inline get() = Half.valueOf(this)
