package core.util.ext

import android.os.Build
import android.util.Size
import android.util.SizeF

import androidx.annotation.RequiresApi

/**
 * Lets a SizeF be destructured as val (w, h) = size, with width first.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
/** Component 1 function for [SizeF]. */
public inline operator fun SizeF.component1(): Float = width

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
/** Component 2 function for [SizeF]. */
public inline operator fun SizeF.component2(): Float = height

/**
 * Same for Size, giving Int width then height.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
/** Component 1 function for [Size]. */
public inline operator fun Size.component1(): Int = width

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
/** Component 2 function for [Size]. */
public inline operator fun Size.component2(): Int = height
