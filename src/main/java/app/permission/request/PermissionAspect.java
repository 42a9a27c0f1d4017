/*
 * Intercepts annotated methods and decides whether the body runs now, later, or not at all.
 * aroundPermission gets the current Activity from the Application. checkAndRequest then either
 * defers the permissions into PermissionHelper's pending list, runs the body when nothing is
 * missing, or posts a request to the dialog handler and returns false, which makes the advice
 * return null. The posted task filters the permissions again and hands the rest to
 * PermissionHelper.request, whose result later runs the body through ProceedCallback. Static maps
 * shared with PermissionHelper record confirmed permissions and Activities with requests in
 * flight, and map permission names to string ids for prompts.
 */
package app.permission.request;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.permission.ResourceIds;
import app.permission.RuntimeManager;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class PermissionAspect {
    // 权限信息
    public static HashMap<String, Integer> permissionMessages = new HashMap<String, Integer>() {
        {
            put(Manifest.permission.READ_CALENDAR, ResourceIds.PermissionIds.calendar);
            put(Manifest.permission.WRITE_CALENDAR, ResourceIds.PermissionIds.calendar);
            put(Manifest.permission.CAMERA, ResourceIds.PermissionIds.camera);
            put(Manifest.permission.READ_CONTACTS, ResourceIds.PermissionIds.contact);
            put(Manifest.permission.WRITE_CONTACTS, ResourceIds.PermissionIds.contact);
            put(Manifest.permission.GET_ACCOUNTS, ResourceIds.PermissionIds.account);
            put(Manifest.permission.ACCESS_FINE_LOCATION, ResourceIds.PermissionIds.location);
            put(Manifest.permission.ACCESS_COARSE_LOCATION, ResourceIds.PermissionIds.location);
            put(Manifest.permission.RECORD_AUDIO, ResourceIds.PermissionIds.audio);
            put(Manifest.permission.CALL_PHONE, ResourceIds.PermissionIds.phone);
            put(Manifest.permission.READ_PHONE_STATE, ResourceIds.PermissionIds.phone);
            put(Manifest.permission.READ_CALL_LOG, ResourceIds.PermissionIds.call_record);
            put(Manifest.permission.WRITE_CALL_LOG, ResourceIds.PermissionIds.call_record);
            put(Manifest.permission.ADD_VOICEMAIL, ResourceIds.PermissionIds.voice_mail);
            put(Manifest.permission.USE_SIP, ResourceIds.PermissionIds.sip);
			put(Manifest.permission.PROCESS_OUTGOING_CALLS, ResourceIds.PermissionIds.phone);
            put(Manifest.permission.BODY_SENSORS, ResourceIds.PermissionIds.sensor);
            put(Manifest.permission.SEND_SMS, ResourceIds.PermissionIds.sms);
            put(Manifest.permission.RECEIVE_SMS, ResourceIds.PermissionIds.sms);
            put(Manifest.permission.READ_SMS, ResourceIds.PermissionIds.sms);
            put(Manifest.permission.RECEIVE_MMS, ResourceIds.PermissionIds.sms);
            put(Manifest.permission.RECEIVE_WAP_PUSH, ResourceIds.PermissionIds.wap);
            put(Manifest.permission.READ_EXTERNAL_STORAGE, ResourceIds.PermissionIds.sd);
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceIds.PermissionIds.sd);
        }
    };

    //权限用途信息
    public static HashMap<String, Integer> usageMessages = new HashMap<String, Integer>() {
        {
            put(Manifest.permission.READ_CALENDAR, ResourceIds.PermissionIds.calendar_usage);
            put(Manifest.permission.WRITE_CALENDAR, ResourceIds.PermissionIds.calendar_usage);
            put(Manifest.permission.CAMERA, ResourceIds.PermissionIds.camera_usage);
            put(Manifest.permission.ACCESS_FINE_LOCATION, ResourceIds.PermissionIds.location_usage);
            put(Manifest.permission.ACCESS_COARSE_LOCATION, ResourceIds.PermissionIds.location_usage);
        }
    };

    /**
     * Maps a permission to the Activity whose request for it is in flight. filterUngranted writes
     * entries and removePendingActivities drops them. The weak reference lets a closed Activity be
     * collected.
     */
    private static ConcurrentHashMap<String, WeakReference<Activity>> pendingActivities = new ConcurrentHashMap<>();
    /**
     * Holds permissions that went through a prompt or a system request; with confirm set,
     * filterUngranted skips them. No method here removes entries.
     */
    private static ConcurrentHashMap<String, Boolean> confirmedPermissions = new ConcurrentHashMap<>();

    // 单例，错误信息初始化
    private static Throwable initError;
    public static PermissionAspect instance;
    static {
        try {
            init();
        } catch (Throwable e) {
            initError = e;
        }
    }

    /**
     * Returns null before RuntimeManager.init; aroundPermission then lets every annotated method
     * run unchecked, because null is not an ActivityProvider.
     */
    public static Application getApplication(PermissionAspect aspect) {
        return aspect.obtainApplication();
    }

    /**
     * Throws NoAspectBoundException, with initError as the cause, when static initialisation
     * failed to create the instance.
     */
    public static PermissionAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.tencent.component.release.permission.PermissionAspect", initError);
        }

        return instance;
    }

    // 获取应用
    private Application obtainApplication() {
        Application application = null;
        // getApplication throws IllegalStateException before init; catching it turns that case
        // into a null result.
        try {
            application = RuntimeManager.getInstance().getApplication();
        } catch (Exception e) {
            // 未初始化时返回 null
        }

        return application;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * true means the caller may run the guarded work now; false means the permissions were
     * deferred or a request was posted.
     */
    public static boolean checkPermissions(Activity activity, boolean force, boolean confirm, boolean isLazy, String[] permissions, PermissionCallback callback, String message) {
        return checkAndRequest(activity, force, confirm, isLazy, permissions, callback, message);
    }

    /**
     * The lazy check comes before the null-Activity check, so with isLazy set a null Activity is
     * deferred rather than allowed, because null is not a PermissionGate.
     */
    static boolean checkAndRequest(Activity activity, boolean force, boolean confirm, boolean isLazy, String[] permissions, PermissionCallback callback, String message) {
        // 没有需要申请的权限
        if (permissions == null || permissions.length <= 0) {
            return true;
        }

        // 界面尚未允许申请时先记录，延后申请
        if (isLazy && (!(activity instanceof PermissionGate) || !((PermissionGate) activity).isPermissionAllowed())) {
            PermissionHelper.addPending(permissions);
            return false;
        }

        // 没有界面时直接放行
        if (activity == null) {
            return true;
        }

        // 是否被拒绝
        String[] deniedPermissions = filterDenied(activity, permissions, isLazy);
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            Resources resources = activity.getResources();
            // 界面不允许申请时直接放行
            if (activity instanceof PermissionGate && !((PermissionGate) activity).isPermissionAllowed()) {
                return true;
            }

            // 获取要求 补充信息
            final String dialogMessage = TextUtils.isEmpty(message) ? buildRequestMessage(resources, deniedPermissions) : message;
            // 通过 Handler 再次过滤后发起申请
            Handler dialogHandler = DialogHelper.getInstance().getHandler();
            // The second filter runs when the task executes, so a request that became in flight
            // meanwhile, or a confirmation recorded meanwhile, is taken into account then.
            dialogHandler.post(new Runnable() {

                @Override
                public void run() {
                    String[] requestPermissions = filterUngranted(activity, deniedPermissions, confirm);
                    if (requestPermissions != null && requestPermissions.length > 0) {
                        dispatchRequest(activity, force, callback, requestPermissions, dialogMessage);
                    }
                }
            });

            // The advice returns null to the caller, and the body runs only if
            // ProceedCallback.proceed is later called after every permission is granted.
            return false;
        } else {
            return true;
        }
    }

    private static void init() {
        instance = new PermissionAspect();
    }

    /**
     * Returns "" for null or empty input; otherwise the permission list and the usage list fill
     * need_permission.
     */
    public static String buildRequestMessage(Resources resources, String[] permissions) {
        if (permissions != null && permissions.length > 0) {
            String permissionList = buildPermissionList(resources, permissions);
            String usageList = buildUsageMessage(resources, permissions);
            return resources.getString(ResourceIds.PermissionIds.need_permission, permissionList, usageList);
        }

        return "";
    }

    /**
     * Joins one usage phrase per distinct id with "、". Example: {CAMERA, READ_CALENDAR,
     * WRITE_CALENDAR} gives the camera phrase、the calendar phrase; WRITE_CALENDAR adds nothing
     * because its id was already used. The first permission is always appended because resIds
     * starts empty.
     */
    static String buildUsageMessage(Resources resources, String[] permissions) {
        if (permissions == null || permissions.length <= 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        List<Integer> resIds = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            Object value = usageMessages.get(permission);
            if (value == null) {
                value = ResourceIds.PermissionIds.default_usage;
            }

            // After the default fallback, value is always an Integer, so this check never skips a
            // permission.
            if (value instanceof Integer) {
                Integer resId = (Integer) value;
                if (!resIds.contains(resId)) {
                    if (i != 0) {
                        builder.append("、");
                    }

                    builder.append(resources.getString(resId));
                    resIds.add(resId);
                }
            }
        }

        return builder.toString();
    }

    /**
     * Each early branch runs the original body unchanged: an Application that is not an
     * ActivityProvider, a signature that is not a method signature, no annotation, an empty value
     * array, or no current Activity.
     */
    @Around("execution(@com.tencent.component.release.permission.Permission * *(..))")
    public Object aroundPermission(ProceedingJoinPoint joinPoint) throws Throwable {
        Application application = getApplication(this);
        try {
            if (!(application instanceof ActivityProvider)) {
                return joinPoint.proceed();
            } else {
                Signature signature = joinPoint.getSignature();
                if (!(signature instanceof MethodSignature)) {
                    return joinPoint.proceed();
                } else {
                    MethodSignature methodSignature = (MethodSignature) signature;
                    Method method = methodSignature.getMethod();
                    if (method == null) {
                        return joinPoint.proceed();
                    } else {
                        Permission permission = method.getAnnotation(Permission.class);
                        if (permission == null) {
                            return joinPoint.proceed();
                        } else {
                            boolean force = permission.force();
                            boolean confirm = permission.confirm();
                            boolean isLazy = permission.isLazy();
                            String message = permission.message();
                            String[] permissions = permission.value();
                            if (permissions.length <= 0) {
                                return joinPoint.proceed();
                            }

                            Activity activity = ((ActivityProvider) application).getActivity();
                            if (activity == null) {
                                return joinPoint.proceed();
                            }

                            // true runs the body now and returns its result. false returns null to
                            // the caller, while ProceedCallback keeps the join point so the body
                            // can run later.
                            return checkPermissions(activity, force, confirm, isLazy, permissions, new ProceedCallback(joinPoint), message) ? joinPoint.proceed() : null;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns an empty array, not null, when every permission is granted; null only for null or
     * empty input. Empty names are skipped.
     */
    private static String[] filterDenied(Context context, String[] permissions, boolean isLazy) {
        if (permissions != null && permissions.length != 0) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (!TextUtils.isEmpty(permission)) {
                    if (!isPermissionGranted(context, permission) && (!isLazy || !PermissionHelper.isPending(permission))) {
                        deniedPermissions.add(permission);
                    }
                }
            }

            return deniedPermissions.toArray(new String[0]);
        }

        return null;
    }

    @Nullable
    private static String[] filterUngranted(@NonNull Activity activity, String[] permissions, boolean confirm) {
        if (permissions == null || permissions.length <= 0) {
            return null;
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return null;
        }

        List<String> ungrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // isPendingActive is true for any permission missing from permissionMessages, so such
            // a permission is never requested here.
            if (isPendingActive(permission) || (confirm && isConfirmed(permission))) {
                continue;
            }

            ungrantedPermissions.add(permission);
            // The permission is recorded before the request is dispatched, so a second trigger
            // before the dialog is answered sees it as in flight and skips it.
            pendingActivities.put(permission, new WeakReference<>(activity));
        }

        if (ungrantedPermissions.size() > 0) {
            return ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]);
        }

        return null;
    }

    /**
     * A missing entry counts as not confirmed.
     */
    private static boolean isConfirmed(String permission) {
        Object obj = confirmedPermissions.get(permission);
        if (obj instanceof Boolean) {
            return (boolean) obj;
        }

        return false;
    }

    /**
     * Only permissions listed in permissionMessages are recorded.
     */
    static void confirmPermissions(String[] permissions) {
        if (permissions == null || permissions.length <= 0) {
            return;
        }

        for (String permission : permissions) {
            Set<String> keys = permissionMessages.keySet();
            if (keys.contains(permission)) {
                confirmedPermissions.put(permission, true);
            }
        }
    }

    /**
     * Dropping the in-flight record lets later checks request the permission again.
     */
    static void removePendingActivities(String[] permissions) {
        if (permissions == null || permissions.length <= 0) {
            return;
        }

        for (String permission : permissions) {
            WeakReference<Activity> ref = pendingActivities.get(permission);
            if (ref != null) {
                pendingActivities.remove(permission);
            }
        }
    }

    /**
     * An empty name counts as granted. Below API 23 everything counts as granted, because runtime
     * permission checks start at that level.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return TextUtils.isEmpty(permission)
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Single point where this class hands a request over to PermissionHelper.
     */
    private static void dispatchRequest(Activity activity, boolean force, PermissionCallback callback, String[] permissions, String message) {
        PermissionHelper.request(activity, force, callback, permissions, message);
    }

    /**
     * Activity.isDestroyed needs API 17, hence the annotation.
     */
    @RequiresApi(api = 17)
    private static boolean isPendingActive(String permission) {
        // With no record, a known permission is free to request (false) and an unknown one is
        // treated as in flight (true). A record whose Activity is gone, finishing or destroyed
        // returns false, so a stale record does not block a new request.
        WeakReference<Activity> weakReference = pendingActivities.get(permission);
        if(weakReference == null) {
            return !permissionMessages.keySet().contains(permission);
        }

        Activity activity = weakReference.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Writes each distinct description on its own tab-indented line and leaves out permissions
     * without an entry. Example: {READ_CONTACTS, WRITE_CONTACTS, CAMERA} gives two lines, contacts
     * then camera.
     */
    static String buildPermissionList(Resources resources, String[] permissions) {
        if (permissions == null || permissions.length <= 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        List<Integer> resIds = new ArrayList<>();
        for (String permission : permissions) {
            Object v = permissionMessages.get(permission);
            if (!(v instanceof Integer)) {
                continue;
            }

            Integer resId = (Integer) v;
            if (!resIds.contains(resId)) {
                builder.append("\t");
                builder.append(resources.getString(resId));
                builder.append("\n");
                resIds.add(resId);
            }
        }

        return builder.toString();
    }
}
