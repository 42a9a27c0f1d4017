package web.bridge;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up UI controllers for a WebHost. Each getter asks one of the host's proxies first and
 * falls back to the host context only when that proxy is null.
 */
public class WebViewUtils {
    // 优先从基础代理获取，否则回退到宿主 Activity
    public static TouchHandler getTouchHandler(WebHost wh) {
        if (wh == null) {
            return null;
        }
        WebUiBaseProxy baseProxyImpl = wh.getBaseProxyImpl();
        // A non-null proxy is final: if it returns null, the Activity fallback is not tried.
        if (baseProxyImpl != null) {
            return baseProxyImpl.getTouchHandler();
        }
        Activity realContext;
        // Only an Activity context qualifies. A non-Activity context yields null even if it
        // implements the interface.
        if (wh.getRealContext() instanceof Activity) {
            realContext = (Activity) wh.getRealContext();
        } else {
            realContext = null;
        }
        if (realContext instanceof TouchHandler) {
            return (TouchHandler) realContext;
        }
        return null;
    }

    /**
     * Uses the same order as getTouchHandler: the base proxy first, then an Activity that
     * implements StatusController.
     */
    public static StatusController getStatusController(WebHost wh) {
        if (wh == null) {
            return null;
        }
        WebUiBaseProxy baseProxyImpl = wh.getBaseProxyImpl();
        if (baseProxyImpl != null) {
            return baseProxyImpl.getStatusController();
        }
        Activity realContext;
        if (wh.getRealContext() instanceof Activity) {
            realContext = (Activity) wh.getRealContext();
        } else {
            realContext = null;
        }
        if (realContext instanceof StatusController) {
            return (StatusController) realContext;
        }
        return null;
    }

    // 优先从业务代理获取，否则回退到宿主 Activity
    public static ContentController getContentController(WebHost wh) {
        if (wh == null) {
            return null;
        }
        // Reads the business proxy, not the base proxy. A host with only a base proxy therefore
        // falls through to the Activity here.
        WebUiBusinessProxy businessProxyImpl = wh.getBusinessProxyImpl();
        if (businessProxyImpl != null) {
            return businessProxyImpl.getContentController();
        }
        Activity realContext;
        if (wh.getRealContext() instanceof Activity) {
            realContext = (Activity) wh.getRealContext();
        } else {
            realContext = null;
        }
        if (realContext instanceof ContentController) {
            return (ContentController) realContext;
        }
        return null;
    }

    /**
     * Like getContentController, this depends on the business proxy rather than the base proxy.
     */
    public static TitleBar getTitleBar(WebHost wh) {
        if (wh == null) {
            return null;
        }
        WebUiBusinessProxy businessProxyImpl = wh.getBusinessProxyImpl();
        if (businessProxyImpl != null) {
            return businessProxyImpl.getTitleBar();
        }
        Activity realContext;
        if (wh.getRealContext() instanceof Activity) {
            realContext = (Activity) wh.getRealContext();
        } else {
            realContext = null;
        }
        if (realContext instanceof TitleBar) {
            return (TitleBar) realContext;
        }
        return null;
    }

    /**
     * TouchHandler extends PageHandler, so an Activity implementing TouchHandler is also returned
     * here.
     */
    public static PageHandler getPageHandler(WebHost wh) {
        if (wh == null) {
            return null;
        }
        WebUiBaseProxy baseProxyImpl = wh.getBaseProxyImpl();
        if (baseProxyImpl != null) {
            return baseProxyImpl.getPageHandler();
        }
        Activity realContext;
        if (wh.getRealContext() instanceof Activity) {
            realContext = (Activity) wh.getRealContext();
        } else {
            realContext = null;
        }
        if (realContext instanceof PageHandler) {
            return (PageHandler) realContext;
        }
        return null;
    }

    /**
     * Returns null for everything. Installing it blocks the Activity fallback, so
     * getContentController and getTitleBar then always return null.
     */
    public static class DefaultBusinessProxy implements WebUiBusinessProxy {
        @Override
        public ContentController getContentController() {
            return null;
        }

        @Override
        public TitleBar getTitleBar() {
            return null;
        }

        @Override
        public ProxyMarker getExtension() {
            return null;
        }
    }

    /**
     * Whichever proxy holds a getter decides its lookup: getContentController and getTitleBar in
     * WebViewUtils read this one.
     */
    public interface WebUiBusinessProxy extends ProxyMarker {
        ContentController getContentController();

        TitleBar getTitleBar();

        ProxyMarker getExtension();
    }

    /**
     * getPageHandler, getStatusController and getTouchHandler in WebViewUtils read this proxy.
     */
    public interface WebUiBaseProxy extends ProxyMarker {
        PageHandler getPageHandler();

        StatusController getStatusController();

        TouchHandler getTouchHandler();
    }

    /**
     * A TouchHandler is also a PageHandler, so implementers must supply the PageHandler methods as
     * well.
     */
    public interface TouchHandler extends PageHandler {
        void onTouchEvent(MotionEvent event);
    }

    public interface ContentController extends ProxyMarker {
        void setContentVisible(boolean visible);

        void setContent(String content);

        void setContentEnabled(boolean enabled);
    }

    public interface StatusController extends ProxyMarker {
        void updateStatus(boolean show, String text);

        void showStatus();

        void hideStatus();
    }

    public interface TitleBar extends ProxyMarker {
        void setStyle(int style);

        void setRightButton(String text, View.OnClickListener listener);

        void setTitle(String title, String subtitle, Boolean center);

        void setRightAction(String text, String iconUrl, String action, Boolean enabled, int textColor, int iconRes, View.OnClickListener listener);

        void setTitleText(String title);

        void setTitleVisibility(int visibility);

        void setTitleHeight(int height);

        void resetTitle();

        TextView getTitleView();

        void setBackgroundColor(int color);

        void setTitleColor(int color);

        ImageView getIconView();
    }

    public interface PageHandler extends ProxyMarker {
        void reset();

        void notifyEvent(int type, Object data, String tag);

        void setEnabled(boolean enabled);

        void setVisible(boolean visible);

        boolean isActive();
    }
}
