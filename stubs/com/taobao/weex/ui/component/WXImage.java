// Stand-in for Weex's WXImage (com.taobao.weex, not served here): the image component; src goes through the
// instance's uri rewrite, then to the engine's image adapter.
package com.taobao.weex.ui.component;

import android.net.Uri;
import android.widget.ImageView;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXImage extends WXComponent<ImageView> {
    protected String mSrc;

    public interface Measurable {
        int getNaturalWidth();

        int getNaturalHeight();
    }

    public WXImage(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        super(instance, parent, data);
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        if ("src".equals(key) && param instanceof String) {
            setSrc((String) param);
            return true;
        }
        return super.setProperty(key, param);
    }

    public void setSrc(String src) {
        mSrc = src;
        if (src != null) {
            // Every src goes to the image adapter here, local ones included, with blur 0; Weex
            // sends a rewritten uri with the local scheme to setLocalSrc.
            setRemoteSrc(getInstance().rewriteUri(Uri.parse(src), "image"), 0);
        }
    }

    protected void setLocalSrc(Uri uri) {
        ImageView view = getHostView();
        if (view != null) {
            view.setImageURI(uri);
        }
    }

    protected void setRemoteSrc(Uri uri, int blurRadius) {
        IWXImgLoaderAdapter adapter = WXSDKEngine.getIWXImgLoaderAdapter();
        ImageView view = getHostView();
        if (adapter != null && view != null) {
            WXImageStrategy strategy = new WXImageStrategy();
            strategy.instanceId = getInstance().getInstanceId();
            strategy.blurRadius = blurRadius;
            adapter.setImage(uri.toString(), view, WXImageQuality.NORMAL, strategy);
        }
    }

    public void readyToRender() {
    }
}
