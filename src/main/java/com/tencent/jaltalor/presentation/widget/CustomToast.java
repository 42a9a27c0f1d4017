/*
 * Builds toasts from a custom inflated layout with message text, an optional icon and an optional
 * highlight background, and shows them either normally or, when notifications are not known to be
 * allowed, by driving the framework toast's private TN object through reflection. Callers
 * configure a CustomToast through the static factories or the setters, then call show or
 * showWithOffset. Both build a fresh toast with createToast and record the show time that
 * isRecentlyShown and isShownWithin read. canUseCustomToast caches the result of
 * isNotificationEnabled in static state shared by every instance, and CompatToast reads it on each
 * show and cancel. CompatToast hides itself through a runnable posted to the background executor's
 * handler.
 */
package com.tencent.jaltalor.presentation.widget;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qgame.component.common.ui.BaseTextView;

import app.core.base.AppContext;
import app.popup.binding.ResourceIds;
import app.util.DeviceUtils;
import app.util.SinkLogger;
import app.util.thread.BackgroundExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CustomToast {
    public static final String TAG = "QQToast";
    public static final int DEFAULT_FLAG = 7;
    private static final int UNSET = -1;

    private static final String CHECK_OP_METHOD_NAME = "checkOpNoThrow";

    private static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";

    /**
     * Holds the last result of isNotificationEnabled (1 allowed, 0 not allowed, 2 unknown), or -1
     * before the first check; every instance and CompatToast share it.
     */
    private static int sCustomToastState = -1;
    private static boolean sCompatEnabled;
    /**
     * Reflection handles are looked up on first use and then kept; each lookup runs only while its
     * field is still null.
     */
    private static Class sAppOpsClass;
    private static Method sCheckOpMethod;
    private static Field sOpPostNotificationField;

    /**
     * Toast subclass that, outside API 25, hides itself after a delay based on the text length.
     * When canUseCustomToast returns true, it shows and hides through the private TN object
     * instead of the superclass methods.
     */
    static class CompatToast extends Toast {
        private static final int LONG_DELAY_MS = 3500;
        private static final int SHORT_DELAY_MS = 2000;

        /**
         * These handles are shared by all CompatToast instances; show sets sTnField before it
         * decides whether to take the plain path.
         */
        private static Field sTnField;
        private static Field sNextViewField;
        private static Class sTnClass;
        private static Method sTnShowMethod;
        private static Method sHideMethod;
        private static WindowManager.LayoutParams sLayoutParams;

        public CompatToast(Context context) {
            super(context);
        }

        @Override
        public void cancel() {
            try {
                SinkLogger.info(TAG, "cancel!");
                // The pending auto-hide is removed first, so a manual cancel is not followed by a
                // second hide.
                BackgroundExecutor.getHandler().removeCallbacks(mHideRunnable);
                // sTnField stays null until show has run once, so a toast cancelled before any
                // show goes through super.cancel.
                if (!canUseCustomToast(false) || sTnField == null) {
                    super.cancel();
                } else {
                    Object tn = sTnField.get(this);
                    if (sHideMethod == null) {
                        // sTnClass is only set in show's reflective branch; if it is still null
                        // here, the exception is caught below and super.cancel is used.
                        sHideMethod = sTnClass.getDeclaredMethod("hide");
                        sHideMethod.setAccessible(true);
                    }
                    sHideMethod.invoke(tn);
                }
            } catch (Throwable e) {
                SinkLogger.error(TAG, "", e);
                super.cancel();
            }
        }

        @Override
        public void show() {
            // On API 25 the superclass show is used and no auto-hide is scheduled, so the toast
            // relies on its own duration.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                super.show();
                return;
            }
            try {
                // The check is inside the try, so a missing view ends in the catch and falls back
                // to super.show.
                if (getView() == null) {
                    throw new RuntimeException("setView must have been called");
                }
                if (sTnField == null) {
                    sTnField = Toast.class.getDeclaredField("mTN");
                    sTnField.setAccessible(true);
                }
                Object tn = sTnField.get(this);
                Runnable mHide = mHideRunnable;
                TextView tv = (TextView) getView().findViewById(ResourceIds.ViewIds.toast_msg);
                // Short messages are hidden sooner than longer ones
                long delay = tv != null && tv.getText().length() < 6 ? 900 : 1900;
                // Removing before posting makes repeated show calls on the same toast restart the
                // hide timer instead of stacking hides.
                BackgroundExecutor.getHandler().removeCallbacks(mHide);
                BackgroundExecutor.getHandler().postDelayed(mHide, delay);
                SinkLogger.info(TAG, "show");
                SinkLogger.info(TAG, "delay:" + delay + " ms");
                // The hide is scheduled even on this plain path; when it fires, cancel sees the
                // same cached state and calls super.cancel.
                if (!canUseCustomToast(false)) {
                    super.show();
                    return;
                }
                // Show through the toast's internal TN object directly, bypassing the notification service
                if (sTnClass == null) {
                    sTnClass = Class.forName("android.widget.Toast$TN");
                }
                if (sNextViewField == null) {
                    sNextViewField = sTnClass.getDeclaredField("mNextView");
                    sNextViewField.setAccessible(true);
                }
                // TN.show displays whatever mNextView holds, so the view must be stored there
                // before the invoke.
                sNextViewField.set(tn, getView());

                if (sTnShowMethod == null) {
                    sTnShowMethod = sTnClass.getDeclaredMethod("show");
                    sTnShowMethod.setAccessible(true);
                }
                if (sTnShowMethod != null) {
                    sTnShowMethod.invoke(tn);
                }
            } catch (Throwable e) {
                // Any reflection failure, such as a missing hidden field or method, falls back to
                // the normal show.
                SinkLogger.info(TAG, "");
                super.show();
            }
        }

        /**
         * Posted by show and removed by cancel; when it runs it calls this toast's cancel, which
         * picks the reflective hide or super.cancel.
         */
        public Runnable mHideRunnable = new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        };
    }

    /**
     * The toast built by the latest show or showWithOffset; cancel acts only on this one.
     */
    private Toast mToast;
    private Context mContext;
    private Resources mResources;
    private LayoutInflater mInflater;
    private CharSequence mText = null;
    private int mDuration = 0;
    /**
     * UNSET means no icon; createToast reveals the image view only when this holds another value.
     */
    private int mIconResource = UNSET;
    private boolean mHighlight = false;
    /**
     * Stays 0 until the first show, so isRecentlyShown and isShownWithin return false before any
     * show.
     */
    private long mShowTime = 0;
    private boolean mCancelled = false;

    public CustomToast(Context context) {
        // Resources and the inflater come from the application context, not from the passed
        // context.
        mContext = context.getApplicationContext();
        mResources = mContext.getResources();
        mInflater = LayoutInflater.from(mContext);
    }

    public static void forceLegacyMode(int n) {
        sCompatEnabled = true;
    }

    public static boolean isMx2Device() {
        // Devices whose board string contains this text get the toast placed below the status bar
        // by show.
        if (Build.BOARD.contains("mx2")) {
            return true;
        }
        return false;
    }

    /**
     * Returns 1 if notifications are allowed, 0 if they are not, 2 if it cannot be determined.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int isNotificationEnabled() {
        // Below API 19 this returns 2 without any reflection; any exception on the way also gives
        // 2.
        try {
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel < Build.VERSION_CODES.KITKAT) {
                return 2;
            }

            Context context = AppContext.getContext();
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            if (sAppOpsClass == null) {
                sAppOpsClass = Class.forName(AppOpsManager.class.getName());
            }

            if (null == sCheckOpMethod) {
                sCheckOpMethod = sAppOpsClass.getMethod(CHECK_OP_METHOD_NAME, new Class[]{int.class, int.class, String.class});
            }

            if (sOpPostNotificationField == null) {
                sOpPostNotificationField = sAppOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);
            }

            // The constant is static, so the argument passed to get is ignored and the field's int
            // value is read.
            int value = (int) sOpPostNotificationField.get(Integer.class);
            // checkOpNoThrow takes the op code, uid and package and returns a mode; only
            // MODE_ALLOWED counts as enabled.
            boolean enabled = ((int) sCheckOpMethod.invoke(manager, new Object[]{value, uid, pkg}) == AppOpsManager.MODE_ALLOWED);
            SinkLogger.info("PushOpenNotify", "isNotificationEnabled,  isEnabled, ");
            return enabled ? 1 : 0;
        } catch (Throwable e) {
            SinkLogger.error("PushOpenNotify", " isNotificationEnabled, get except, ", e);
            return 2;
        }
    }

    public Toast show() {
        // The status bar height as the offset puts the toast top-centered just below the status
        // bar; the other branch passes 0 and keeps it centered.
        if (isMx2Device()) {
            mToast = createToast(getStatusBarHeight());
            mToast.show();
            SinkLogger.info(TAG, "MX2");
        } else {
            mToast = createToast(0);
            mToast.show();
        }
        mCancelled = false;
        mShowTime = System.currentTimeMillis();
        return mToast;
    }

    public void setHighlight(boolean highlight) {
        mHighlight = highlight;
    }

    public void setText(CharSequence s) {
        mText = s;
    }

    public int getNavigationBarHeight() {
        int height = 0;
        try {
            // 获取底部虚拟键高度
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            height = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            // If the lookup fails, a 44 dp estimate is used: at density 3.0 this is 44 * 3 + 0.5 =
            // 132.5, truncated to 132 px.
            height = (int) (44 * mResources.getDisplayMetrics().density + 0.5);
        }
        return height;
    }

    public int getStatusBarHeight() {
        int height = 0;
        try {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            height = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            // Fallback of 25 dp: at density 2.0 this is 25 * 2 + 0.5 = 50.5, truncated to 50 px.
            height = (int) (25 * mResources.getDisplayMetrics().density + 0.5);
        }
        return height;

    }

    public void setTextResource(int textResId) {
        // The string is resolved once, here, from the application context's resources.
        setText(mResources.getString(textResId));
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    private void setIconResource(int iconResId) {
        mIconResource = iconResId;
    }

    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public boolean isRecentlyShown() {
        // LENGTH_SHORT gets a 2000 ms window and any other duration 3500 ms; a LENGTH_LONG toast
        // shown 2500 ms ago counts as recent, a LENGTH_SHORT one does not.
        long interval = mDuration == Toast.LENGTH_SHORT ? 2000 : 3500;
        return System.currentTimeMillis() - mShowTime <= interval && !mCancelled;
    }

    public boolean isShownWithin(long time) {
        // For example isShownWithin(1000) is true only if the last show was at most one second
        // ago.
        return System.currentTimeMillis() - mShowTime <= time && !mCancelled;
    }

    public static Toast makeText(CharSequence text, int offset) {
        // Always uses the long duration and the shared application context; an offset above 0
        // moves the toast to the top.
        return createWithDuration(AppContext.getContext(), text, Toast.LENGTH_LONG).showWithOffset(offset);
    }

    public static Toast showText(CharSequence text) {
        return makeText(text, 0);
    }

    /**
     * Custom toasts are used unless notifications are known to be allowed.
     */
    public static boolean canUseCustomToast(boolean purge) {
        // Below API 11 this returns false without reading or filling the cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return false;
        }

        // Passing purge as true forces a fresh check, which also refreshes the state CompatToast
        // reads.
        if (sCustomToastState == UNSET || purge) {
            sCustomToastState = CustomToast.isNotificationEnabled();
            SinkLogger.info(TAG, "canUseCustomToast = " + sCustomToastState);
        }
        // Both 0 and 2 return true, so an undetermined state still takes the custom path.
        return sCustomToastState != 1;
    }

    private boolean isBlackListedPhone() {
        String[] blackphones = {"oppo r9sk"};
        // The lowercased model must equal a list entry exactly; a substring match does not count.
        String phonetype = DeviceUtils.getModel().toLowerCase();
        for (int i = 0; i < blackphones.length; i++) {
            if (TextUtils.equals(blackphones[i], phonetype)) {
                SinkLogger.info(TAG, "isBlackPhone");
                return true;
            }
        }
        return false;
    }

    public Toast createToast(int offset) {
        Toast toast;
        // Listed models get a plain Toast, so they never take the reflective TN path.
        if (!isBlackListedPhone()) {
            toast = new CompatToast(mContext);
        } else {
            toast = new Toast(mContext);
        }

        // Wrap the toast's internal handler so exceptions thrown while handling its messages are swallowed
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // Runs for every toast up to API 25; on failure the original handler stays in place
            // and the error is only logged.
            try {
                Field tn = Toast.class.getDeclaredField("mTN");
                tn.setAccessible(true);
                Object tnObject = tn.get(toast);
                Field handler = tnObject.getClass().getDeclaredField("mHandler");
                handler.setAccessible(true);
                // SafeHandler uses Handler's no-argument constructor, so it is bound to the
                // calling thread's looper; on a thread without one the construction throws and is
                // caught below.
                handler.set(tnObject, new SafeHandler((Handler)handler.get(tnObject)));
            } catch (Throwable e) {
                SinkLogger.error(TAG, "hack toast handler error: " + e.getMessage());
            }
        }

        View view = mInflater.inflate(ResourceIds.LayoutIds.jaltalor_toast, null);
        BaseTextView textView = (BaseTextView) view.findViewById(ResourceIds.ViewIds.toast_msg);
        View toast_container = view.findViewById(ResourceIds.ViewIds.toast_container);
        // Highlight swaps the background and the text color; otherwise the layout's defaults stay.
        if (mHighlight) {
            toast_container.setBackgroundResource(ResourceIds.DrawableIds.jaltalor_highlight_toast_bg);
            textView.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.first_level_text_color));
        }
        if (mText != null) {
            textView.setText(mText);
        }

        if (mIconResource != UNSET) {
            ImageView icon = (ImageView) view.findViewById(ResourceIds.ViewIds.toast_imageview);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(mIconResource);
        }
        // Centered by default; an offset of 120, for example, places the toast top-centered 120 px
        // from the top, while 0 or a negative offset keeps it centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (offset > 0) {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offset);
        }
        toast.setView(view);
        // mDuration defaults to 0, which is LENGTH_SHORT.
        toast.setDuration(mDuration);
        SinkLogger.info(TAG, "offset="+offset);
        return toast;
    }

    public Toast showWithOffset(int offset) {
        // Same steps as show, but with an offset chosen by the caller.
        mToast = createToast(offset);
        mToast.show();
        mShowTime = System.currentTimeMillis();
        mCancelled = false;
        return mToast;
    }

    /**
     * Forwards each handleMessage call to the wrapped handler and logs and drops any Throwable it
     * throws.
     */
    private static class SafeHandler extends Handler {
        private Handler mTarget;

        public SafeHandler(Handler target) {
            mTarget = target;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // The target's handleMessage is called directly, so the message runs on this
                // wrapper's looper, not the target's.
                mTarget.handleMessage(msg);
            } catch (Throwable e) {
                SinkLogger.error(TAG, "toast error: " + e.getMessage());
            }
        }
    }

    /**
     * Passing -1 as the icon id equals UNSET, so no icon is shown; the text is stored as given.
     */
    public static CustomToast createToastHelper(Context context, CharSequence text, int duration, int iconResId, boolean highlight) {
        CustomToast toast = new CustomToast(context);
        toast.setText(text);
        toast.setDuration(duration);
        toast.setHighlight(highlight);
        toast.setIconResource(iconResId);
        return toast;
    }

    public static CustomToast createWithDuration(Context context, CharSequence text, int duration) {
        return createToastHelper(context, text, duration, -1, false);
    }

    public static CustomToast createWithHighlight(Context context, CharSequence text, int duration, boolean highlight) {
        return createToastHelper(context, text, duration, -1, highlight);
    }

    public static CustomToast createWithResId(Context context, int textResId, int duration, int iconResId) {
        CustomToast toast = new CustomToast(context);
        // The text id is resolved to a string immediately through setTextResource.
        toast.setTextResource(textResId);
        toast.setDuration(duration);
        toast.setIconResource(iconResId);
        return toast;
    }

    public static CustomToast createWithResIdDuration(Context context, int textResId, int duration) {
        return createWithResId(context, textResId, duration, -1);
    }
}
