/*
 * Single-method callback interface that receives one Android Drawable and returns nothing.
 */
package app.weex.adapter;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void accept(Drawable drawable);

}
