/*
 * Weex image component backed by FrescoImageView that keeps the view's and the drawable's corner
 * radii in step with Weex border styles. A URL left in pendingUrl is applied once after layout
 * finishes and then cleared. setSrc rewrites the URL through the SDK instance and chooses a local
 * or remote load by scheme. Style updates funnel into updateProperties, which recomputes the radii
 * and calls readyToRender.
 */
package com.tencent.vas.weex.component;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.border.BorderDrawable;
import com.taobao.weex.utils.ImageDrawable;
import com.taobao.weex.utils.WXDomUtils;
import com.taobao.weex.utils.WXUtils;
import com.taobao.weex.utils.WXViewUtils;
import com.tencent.vas.weex.view.FrescoImageView;

import java.util.Arrays;
import java.util.Map;

public class FrescoImageComponent extends WXImage {

    public FrescoImageComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * 保存src，在onFinishlayout时候使用
     */
    public String pendingUrl = null;

    @Override
    protected void onFinishLayout() {
        super.onFinishLayout();
        if (!TextUtils.isEmpty(pendingUrl)) {
            String src = pendingUrl;
            // Cleared before setSrc so the stored URL is applied only once.
            pendingUrl = null;
            setSrc(src);
        }
    }

    @Override
    protected boolean setProperty(String name, Object param) {

        // On API 21 only, border properties go straight to FrescoImageView. Each case returns true
        // even when the value does not parse or the host is another view, so on that version the
        // base class never handles them.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            switch (name) {
                case "borderRadius":
                case "borderTopLeftRadius":
                case "borderTopRightRadius":
                case "borderBottomRightRadius":
                case "borderBottomLeftRadius":
                    Float radius = WXUtils.getFloat(param, null);
                    if (radius != null && getHostView() instanceof FrescoImageView) {
                        ((FrescoImageView) getHostView()).setBorderRadius(name, radius);
                    }
                    return true;
                case "borderWidth":
                case "borderTopWidth":
                case "borderRightWidth":
                case "borderBottomWidth":
                case "borderLeftWidth":
                    Float width = WXUtils.getFloat(param, null);
                    if (width != null && getHostView() instanceof FrescoImageView) {
                        ((FrescoImageView) getHostView()).setBorderWidth(name, width);
                    }
                    return true;

                case "borderStyle":
                case "borderRightStyle":
                case "borderBottomStyle":
                case "borderLeftStyle":
                case "borderTopStyle":
                    String style = WXUtils.getString(param, null);
                    if (style != null && getHostView() instanceof FrescoImageView) {
                        ((FrescoImageView) getHostView()).setBorderStyle(name, style);
                    }
                    return true;

                case "borderColor":
                case "borderTopColor":
                case "borderRightColor":
                case "borderBottomColor":
                case "borderLeftColor":
                    String color = WXUtils.getString(param, null);
                    if (color != null && getHostView() instanceof FrescoImageView) {
                        ((FrescoImageView) getHostView()).setBorderColor(name, color);
                    }
                    return true;
            }
        }

        return super.setProperty(name, param);
    }

    @Override
    public void setSrc(String src) {
        if (src == null) {
            return;
        }
        // mSrc keeps the URL as given, while the load uses the rewritten URI.
        this.mSrc = src;
        Uri rewrited = getInstance().rewriteUri(Uri.parse(src),"image");
        final String scheme = rewrited.getScheme();

        // A rewritten scheme of "local" loads through setLocalSrc; any other scheme, including
        // none, goes to setRemoteSrc.
        if ("local".equals(scheme)) {
            setLocalSrc(rewrited);
        } else {
            setRemoteSrc(rewrited, 0);
        }
    }

    @Override
    public void updateProperties(Map<String, Object> props) {
        super.updateProperties(props);
        if (getHostView() instanceof FrescoImageView) {
            final FrescoImageView frescoImageView = (FrescoImageView) getHostView();
            float[] radius = null;
            BorderDrawable borderDrawable = WXViewUtils.getBorderDrawable(getHostView());
            if (borderDrawable != null) {
                // Radii come from the border drawable, resolved for the current content width and
                // height. Without a drawable, all eight values, an x and y radius for each corner,
                // are zero.
                radius = borderDrawable.getBorderRadius(new RectF(0.0f, 0.0f, WXDomUtils.getContentWidth(this), WXDomUtils.getContentHeight(this)));
            } else {
                radius = new float[]{0,0,0,0,0,0,0,0};
            }
            frescoImageView.setBorderRadius(radius);
            if(frescoImageView.getDrawable() instanceof ImageDrawable){
                ImageDrawable drawable = (ImageDrawable) frescoImageView.getDrawable();
                float[] oldRadius = drawable.getCornerRadii();
                // setCornerRadii is skipped when the drawable already has the same radii.
                if(!Arrays.equals(oldRadius,radius)) {
                    drawable.setCornerRadii(radius);
                }
            }
            // Reached only when the host is a FrescoImageView.
            readyToRender();
        }
    }

    @Override
    public void updateStyles(WXComponent component) {
        // Both updateStyles overloads ignore null and reuse updateProperties, so styles and
        // properties share one path.
        if(component !=null){
            updateProperties(component.getStyles());
        }
    }

    @Override
    protected ImageView initComponentHostView(@NonNull Context context) {
        FrescoImageView imageView = new FrescoImageView(context);
        // The view keeps a reference back to this component, and FIT_XY stretches the image to
        // fill the view bounds.
        imageView.setComponent(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateStyles(Map<String, Object> styles) {
        if (styles != null) {
            updateProperties(styles);
        }
    }
}
