/*
 * Issues permission requests and routes their results back to callbacks. request gives each call a
 * fresh request code and stores a PendingRequest under it. It then either calls
 * ActivityCompat.requestPermissions at once or first shows a prompt dialog whose buttons either
 * dismiss or continue to the system request. The Activity's permission result must be passed to
 * dispatchResult, which takes the stored request out and notifies it. A separate list holds
 * permissions deferred by lazy checks until retryPendingRequests replays them against an Activity
 * that allows requests.
 */
package app.permission.request;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.permission.ResourceIds;
import app.permission.RuntimeManager;

public class PermissionHelper {

    /**
     * Codes start at 1000 and grow by one per request, so no two requests in the process share a
     * code.
     */
    private static int nextRequestCode = 1000;
    /**
     * An entry leaves this map only when dispatchResult receives its code, so a request that never
     * gets a result stays here.
     */
    private static SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    /**
     * Holds deferred permissions without duplicates; only retryPendingRequests empties it.
     */
    private static List<String> pendingPermissions = new ArrayList<>(); // 延后申请的权限

    /**
     * Codes not found are ignored, and removing the entry first makes a repeated delivery of the
     * same code a no-op. grantResults is read by the same index as permissions, so it must be at
     * least as long.
     */
    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults)
    {
        PendingRequest pendingRequest = pendingRequests.get(requestCode);
        if (pendingRequest == null) {
            return;
        }

        pendingRequests.remove(requestCode);

        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        // With empty arrays both lists stay empty and no callback runs.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            if (result == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
            }
        }

        // The body runs only when every permission was granted. Example: two granted and one
        // denied gives onGranted with two and onDenied with one, but no proceed.
        if (!grantedList.isEmpty() && deniedList.isEmpty()) {
            pendingRequest.notifyProceed();
        }

        if (!grantedList.isEmpty()) {
            pendingRequest.notifyGranted(grantedList);
        }

        if (!deniedList.isEmpty()) {
            pendingRequest.notifyDenied(deniedList);
        }
    }

    /**
     * finishOnDenied carries the annotation's force. With an empty message or RuntimeManager
     * disabled, the system request is made at once; since enabled starts false, the dialog path
     * needs setEnabled(true).
     */
    static void request(Activity activity, boolean finishOnDenied, PermissionCallback callback, String[] permissions, String message)
    {
        if (activity == null) {
            return;
        }

        final int requestCode = nextRequestCode;
        nextRequestCode++;

        final PendingRequest pendingRequest = new PendingRequest(requestCode, finishOnDenied, callback, permissions, new WeakReference<>(activity));
        // The request is stored before any system request is made, so the result can always find
        // it.
        pendingRequests.put(requestCode, pendingRequest);

        if (TextUtils.isEmpty(message) || !RuntimeManager.getInstance().getEnabled()) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            // The permissions are marked confirmed and no longer in flight as soon as the request
            // is issued, not when the result arrives.
            PermissionAspect.confirmPermissions(permissions);
            PermissionAspect.removePendingActivities(permissions);

            return;
        }

        // 弱引用持有界面，避免泄漏
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);

        // 第一个按钮：关闭对话框，需要时结束界面
        DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (finishOnDenied) {
                    Activity obj = activityRef.get();
                    // isDestroyed needs API 17, hence the level check before it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (obj != null && !obj.isFinishing() && !obj.isDestroyed())) {
                        obj.finish();
                    }
                }

                // 授权记录
                PermissionAspect.confirmPermissions(permissions);
                PermissionAspect.removePendingActivities(permissions);
            }
        };

        // 第二个按钮：发起系统权限申请
        DialogInterface.OnClickListener negativeClick = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Activity obj = activityRef.get();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (obj != null && !obj.isFinishing() && !obj.isDestroyed())) {
                        ActivityCompat.requestPermissions(obj, permissions, requestCode);
                    }
                } catch(Throwable ignore) {
                    ignore.printStackTrace();
                }

                // 记录权利
                PermissionAspect.confirmPermissions(permissions);
                PermissionAspect.removePendingActivities(permissions);
            }
        };

        // 取消事件
        DialogInterface.OnCancelListener cancel = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                PermissionAspect.removePendingActivities(permissions);
            }
        };

        // 消退事件
        DialogInterface.OnDismissListener dismiss = new DialogInterface.OnDismissListener() {
            // Any dismissal, including one after a button click, clears the in-flight records
            // again, which is harmless because removal is idempotent.
            @Override
            public void onDismiss(DialogInterface dialog) {
                PermissionAspect.removePendingActivities(permissions);
            }
        };

        // The hint text becomes the title and the built or custom message becomes the body.
        DialogHelper.showDialog(activity, activity.getResources().getString(ResourceIds.PermissionIds.hint), message, positiveClick, negativeClick, cancel, dismiss);
    }

    /**
     * Does nothing at API 17 or lower, or until the Activity is a PermissionGate that allows
     * requests and is alive.
     */
    public static void retryPendingRequests(Activity activity) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }

        if (pendingPermissions.size() > 0
                && activity != null
                && (activity instanceof PermissionGate)
                && ((PermissionGate) activity).isPermissionAllowed()
                && !activity.isFinishing() && !activity.isDestroyed()) {

            // The list is copied and cleared before the call. Because isLazy is false there, the
            // permissions are neither deferred again nor dropped by the pending check in
            // filterDenied. There is no callback, so results only show prompts and run no body.
            String[] permissions = pendingPermissions.toArray(new String[0]);
            pendingPermissions.clear();

            // 开始请求
            PermissionAspect.checkAndRequest(activity, false, false, false, permissions, null, activity.getString(ResourceIds.PermissionIds.base_permission));
        }
    }

    // 添加 请求
    static void addPending(String[] permissions) {
        // Nothing is recorded below API 17 or for null or empty input.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || permissions == null || permissions.length <= 0) {
            return;
        }

        for (String permission : permissions) {
            if (!pendingPermissions.contains(permission)) {
                pendingPermissions.add(permission);
            }
        }
    }

    /**
     * filterDenied uses this to skip permissions that are already deferred.
     */
    static boolean isPending(String permission) {
        return pendingPermissions.contains(permission);
    }

    /**
     * One request awaiting its result; the Activity is held weakly so a closed one can be
     * collected.
     */
    static class PendingRequest {
        private int requestCode;  // 请求码
        private boolean finishOnDenied = false;
        private WeakReference<Activity> activityRef;
        private PermissionCallback callback;
        private String[] permissions;

        public PendingRequest(int requestCode, boolean finishOnDeniedParam, PermissionCallback permissionCallback, String[] permissionsParam, WeakReference<Activity> activityParam) {
            this.requestCode = requestCode;
            this.finishOnDenied = finishOnDeniedParam;
            this.activityRef = activityParam;
            this.callback = permissionCallback;
            this.permissions = permissionsParam;
        }

        /**
         * Shows the denial message and, when finishOnDenied is set, finishes the Activity; if the
         * Activity is gone, only the callback runs. Callback exceptions are printed and not
         * rethrown.
         */
        public void notifyDenied(@NonNull List<String> deniedPermissions) {
            Activity activity = activityRef == null ? null : activityRef.get();
            if (activity != null) {
                Resources resources = activity.getResources();
                String deniedMessage = buildDeniedMessage(resources, deniedPermissions);
                if (!TextUtils.isEmpty(deniedMessage)) {
                    DialogHelper.showMessage(activity, deniedMessage);
                }

                // 操作已经被取消
                if (finishOnDenied) {
                    activity.finish();
                }
            }

            if (callback != null) {
                try {
                    callback.onDenied(deniedPermissions);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        public void notifyGranted(@NonNull List<String> grantedPermissions) {
            if (callback != null) {
                try {
                    callback.onGranted(grantedPermissions);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The value returned by proceed is discarded; the original caller has already received
         * null.
         */
        public void notifyProceed() {
            if (callback != null) {
                try {
                    callback.proceed();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Example: denied {CAMERA} formats no_permission with the camera usage phrase.
         */
        private String buildDeniedMessage(Resources resources, List<String> deniedPermissions) {
            if (deniedPermissions == null || deniedPermissions.size() == 0) {
                return "";
            }

            String paramString = PermissionAspect.buildUsageMessage(resources, deniedPermissions.toArray(new String[0]));
            return resources.getString(ResourceIds.PermissionIds.no_permission, paramString);
        }
    }
}
