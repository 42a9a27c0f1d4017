/*
 * Resolves UI helpers for a WebHost through static lookups, and declares those helper interfaces.
 * Each lookup returns null for a null host, then asks one proxy: if the host's base or business
 * proxy is non-null, its answer is final, even a null one. Only with no proxy does the lookup cast
 * the real context to Activity and return it if it implements the wanted interface. The dialog
 * lookup alone skips proxies and tests the context itself.
 */
package web.bridge;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class WebViewUtils {
    // 优先从基础代理获取，否则回退到宿主 Activity
    public static TouchHandler getTouchHandler(WebHost wh) {
        // A null host yields null rather than an exception, the same in every lookup here.
        if (wh == null) {
            return null;
        }
        WebUiBaseProxy baseProxyImpl = wh.getBaseProxyImpl();
        // The proxy's presence, not its result, picks the source: a proxy returning null still
        // ends the search, so the Activity below is not consulted.
        if (baseProxyImpl != null) {
            return baseProxyImpl.getTouchHandler();
        }
        Activity realContext;
        // Testing before the cast keeps a non-Activity context, such as an application context,
        // from raising ClassCastException; it leaves realContext null instead.
        if (wh.getRealContext() instanceof Activity) {
            realContext = (Activity) wh.getRealContext();
        } else {
            realContext = null;
        }
        // instanceof is false for null, so a missing or non-Activity context ends in null.
        if (realContext instanceof TouchHandler) {
            return (TouchHandler) realContext;
        }
        return null;
    }

    /**
     * Base-proxy lookup for the status helper, with the same fallback rules as getTouchHandler.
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
    public static WebUiToolbar getToolbar(WebHost wh) {
        if (wh == null) {
            return null;
        }
        WebUiBusinessProxy businessProxyImpl = wh.getBusinessProxyImpl();
        if (businessProxyImpl != null) {
            return businessProxyImpl.getToolbar();
        }
        Activity realContext;
        if (wh.getRealContext() instanceof Activity) {
            realContext = (Activity) wh.getRealContext();
        } else {
            realContext = null;
        }
        if (realContext instanceof WebUiToolbar) {
            return (WebUiToolbar) realContext;
        }
        return null;
    }

    /**
     * Like getToolbar, this depends on the business proxy rather than the base proxy.
     */
    public static WebUiCommand getTitleBar(WebHost wh) {
        if (wh == null) {
            return null;
        }
        // The result type is WebUiCommand, not TitleBar, so an Activity implementing only TitleBar
        // is not returned.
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
        if (realContext instanceof WebUiCommand) {
            return (WebUiCommand) realContext;
        }
        return null;
    }

    /**
     * Base-proxy lookup; through the fallback, an Activity implementing TouchHandler qualifies
     * because that interface extends PageHandler.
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
     * Only the host Activity can show the page's loading dialog.
     */
    public static DialogHandler getDialogHandler(WebHost wh) {
        if (wh == null) {
            return null;
        }
        // No proxy and no Activity cast: the context is tested directly, so any context type that
        // implements DialogHandler is returned.
        if (wh.getRealContext() instanceof DialogHandler) {
            return (DialogHandler) wh.getRealContext();
        }
        return null;
    }

    /**
     * Returns null for everything. Installing it blocks the Activity fallback, so
     * getToolbar and getTitleBar then always return null.
     */
    public static class DefaultBusinessProxy implements WebUiBusinessProxy {
        @Override
        public WebUiToolbar getToolbar() {
            return null;
        }

        @Override
        public WebUiCommand getTitleBar() {
            return null;
        }

        @Override
        public ProxyMarker getOptionalHandler() {
            return null;
        }
    }

    /**
     * Whichever proxy holds a getter decides its lookup: getToolbar and getTitleBar in
     * WebViewUtils read this one.
     */
    public interface WebUiBusinessProxy extends ProxyMarker {
        WebUiToolbar getToolbar();

        WebUiCommand getTitleBar();

        ProxyMarker getOptionalHandler();
    }

    /**
     * getPageHandler, getStatusController and getTouchHandler read this proxy; a non-null instance
     * replaces the Activity fallback for all three at once, so it must supply each helper it wants
     * found.
     */
    public interface WebUiBaseProxy extends ProxyMarker {
        PageHandler getPageHandler();

        StatusController getStatusController();

        TouchHandler getTouchHandler();
    }

    /**
     * Implementers must also provide every PageHandler method.
     */
    public interface TouchHandler extends PageHandler {
        void onTouchEvent(MotionEvent event);
    }

    public interface ContentController extends ProxyMarker {
        void setContentVisible(boolean visible);

        void setContent(String content);

        void setContentEnabled(boolean enabled);
    }

    /**
     * Returned by getStatusController from the base proxy or the host Activity.
     */
    public interface StatusController extends ProxyMarker {
        void updateStatus(boolean show, String text);

        void showStatus();

        void hideStatus();
    }

    /**
     * Separate from WebUiCommand: the two share setTitleText, setBackgroundColor, setTitleColor,
     * setTitleHeight and getTitleView, but neither extends the other, so an object of one type is
     * not the other.
     */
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

    /**
     * The page's loading dialog: cancelDialog shows it again, hideDialog hides it.
     */
    public interface DialogHandler extends ProxyMarker {
        void showDialog(boolean show, String text);

        void hideDialog();

        void cancelDialog();
    }

    /**
     * What a page container does for the page: scrolling, loading state, events, refresh.
     */
    public interface WebUiTarget extends ProxyMarker {
        void setScrollable(boolean scrollable);

        boolean isVisible();

        void setLoading(boolean loading);

        /**
         * Takes the same type, data and string triple as PageHandler.notifyEvent, in the same
         * order.
         */
        void dispatchEvent(int type, Object data, String name);

        void refresh();
    }

    /**
     * The page's title bar as the page drives it.
     */
    public interface WebUiCommand extends ProxyMarker {
        void setTitleText(String title);

        void setBackgroundColor(int color);

        void setTitleColor(int color);

        void setTitleGravity(int gravity);

        void setTitleHeight(int height);

        void addButton(String title, View.OnClickListener listener);

        /**
         * disabled is a boxed Boolean, so callers may pass null; position and visibility are plain
         * ints.
         */
        void addCustomButton(String icon, String text, String jsFunction, Boolean disabled, int position, int visibility,
                             View.OnClickListener listener);

        void setIconRes(int res);

        TextView getTitleView();

        void setBackButtonVisible(boolean visible);

        ImageView getLogoView();

        void hideTitleBar();
    }

    /**
     * The page's tool bar and the page itself.
     */
    public interface WebUiToolbar extends ProxyMarker {
        /**
         * Returned through getToolbar; disabled is a boxed Boolean here too and may be null.
         */
        void addMenuItem(String title, String icon, Boolean disabled);

        void setToolbarVisible(boolean visible);

        void closePage(String message);
    }

    /**
     * Also the parent of TouchHandler, so the Activity fallback in getPageHandler accepts either
     * type.
     */
    public interface PageHandler extends ProxyMarker {
        void reset();

        void notifyEvent(int type, Object data, String tag);

        void setEnabled(boolean enabled);

        void setVisible(boolean visible);

        boolean isActive();
    }
}
