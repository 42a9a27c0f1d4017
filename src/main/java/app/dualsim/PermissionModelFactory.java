/*
 * Resolves a permission state for the calling app by picking one of four strategies from the
 * bundle's model_case_id. Case 4101 reads an app-op through AppOpsManager.checkOp found by
 * reflection, 4102 sends a raw Binder transaction to a service obtained reflectively, 4103 reads a
 * state array from a manager class named in the bundle, and 4104 reads bit masks from a content
 * provider. Each strategy maps its raw answer to 0, 1 or -1, and when local_check_type is set the
 * first three combine it with checkPermissionState. query is the entry point, and an unknown case
 * id yields CallResult(-3, -1).
 */
package app.dualsim;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.SinkLogger;

public class PermissionModelFactory extends IoUtils implements ModelContracts.PermissionQuery {

    @SuppressLint("NewApi")
    public class AppOpsPermissionModel extends BaseCaseModel implements ModelContracts.PermissionQuery {
        /**
         * Copy of modeAllowed taken right after the reflective read; the mode comparison below
         * uses this copy.
         */
        private int cachedAllowed;
        /**
         * Looked up on each query that has need_rom_check set; when it is still null after the
         * lookup, the query returns state 2.
         */
        protected Method checkOpMethod;
        protected int modeAllowed;
        protected int modeDefault;
        /**
         * Read from a MODE_ASK field; if AppOpsManager has none, the exception is swallowed and
         * this keeps its previous value, 0 on a fresh instance.
         */
        private int modeAsk;
        /**
         * Obtained from the appops system service and used as the receiver when checkOp is
         * invoked.
         */
        protected AppOpsManager appOps;

        /**
         * Registers case id 4101 with the three bundle keys it reads, each paired with the code at
         * the same position in the int array.
         */
        public AppOpsPermissionModel() {
            super(4101, new String[]{"permission_name", "need_rom_check", "local_check_type"}, new int[]{2102277, 2102275, 2102273});
        }

        /**
         * With need_rom_check set, asks checkOp about the op whose AppOpsManager constant is named
         * by permission_name, for this app's uid and package. The allowed mode maps to 0, the ask
         * mode to 1, and any other mode or any failure to -1. Without a local_check_type, the ROM
         * result is returned, or -1 if no ROM check ran. Otherwise 0 defers to
         * checkPermissionState, -1 is kept, and 1 becomes -1 when the local check reports -1.
         */
        @Override
        public CallResult query(int pid, Context context, Bundle bundle) {
            boolean notAsked = false;
            String permissionName = bundle.getString("permission_name");
            boolean needRomCheck = bundle.getBoolean("need_rom_check");
            int checkType = bundle.getInt("local_check_type", -1);
            // Below API 19 or without a context, no check runs and state 0 is returned.
            if (Build.VERSION.SDK_INT < 19 || context == null) {
                return new CallResult(0, 0);
            }
            // Stays 0 when need_rom_check is false, so a non-negative local_check_type then goes
            // straight to checkPermissionState.
            int result = 0;
            if (needRomCheck) {
                this.appOps = (AppOpsManager) context.getSystemService("appops");
                try {
                    // All reflective lookups share one try, so a missing MODE_ASK after the others
                    // succeed still leaves checkOpMethod and the allowed mode set.
                    this.checkOpMethod = AppOpsManager.class.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                    Field f1 = AppOpsManager.class.getField("MODE_ALLOWED");
                    Field f2 = AppOpsManager.class.getField("MODE_DEFAULT");
                    f1.setAccessible(true);
                    f2.setAccessible(true);
                    // These are static constants, so the object passed to getInt is ignored.
                    this.modeAllowed = f1.getInt(AppOpsManager.class);
                    this.modeDefault = f2.getInt(AppOpsManager.class);
                    this.cachedAllowed = this.modeAllowed;
                    Field f3 = AppOpsManager.class.getField("MODE_ASK");
                    f3.setAccessible(true);
                    this.modeAsk = f3.getInt(AppOpsManager.class);
                } catch (Throwable ignored) {
                }
                if (this.checkOpMethod == null) {
                    return new CallResult(0, 2);
                }
                try {
                    // permission_name must be the name of a public AppOpsManager field; an unknown
                    // name throws NoSuchFieldException, which the catch below turns into -1.
                    Field f = AppOpsManager.class.getField(permissionName);
                    if (f != null) {
                        f.setAccessible(true);
                        // The op code read from that field is checked for this process's uid and
                        // this package's name.
                        int mode = (Integer) this.checkOpMethod.invoke(this.appOps, new Object[]{Integer.valueOf(f.getInt(AppOpsManager.class)), Integer.valueOf(android.os.Process.myUid()), context.getPackageName()});
                        // The allowed mode is tested before modeAsk, so if both are equal the
                        // result is 0.
                        if (mode == this.cachedAllowed) {
                            result = 0;
                        } else if (mode == this.modeAsk) {
                            result = 1;
                        } else {
                            result = -1;
                        }
                    } else {
                        result = 0;
                    }
                } catch (Throwable e) {
                    result = -1;
                }
            }
            // Example: result 1 with checkType 1 consults checkPermissionState, where a local -1
            // turns the answer into -1 and anything else keeps 1.
            if (checkType < 0) {
                if (needRomCheck) {
                    return new CallResult(0, result);
                }
                return new CallResult(0, -1);
            } else if (result == 0) {
                return new CallResult(0, checkPermissionState(checkType, context, pid));
            } else {
                // A result of -1 sets notAsked, which skips the local check and returns -1
                // directly.
                if (1 != result) {
                    notAsked = true;
                }
                if (notAsked || checkPermissionState(checkType, context, pid) != -1) {
                    return new CallResult(0, result);
                }
                return new CallResult(0, -1);
            }
        }
    }

    public class BinderPermissionModel extends BaseCaseModel implements ModelContracts.PermissionQuery {
        /**
         * Binder returned by the static method named by class_name and method_name when called
         * with service_name; it stays null if that reflective call fails.
         */
        private IBinder binder;

        /**
         * Case 4102 with twelve bundle keys, each paired with the code at the same index.
         */
        public BinderPermissionModel() {
            super(4102, new String[]{"permission_state_denied", "permission_state_asked", "permission_code", "permission", "need_rom_check", "local_check_type", "class_name", "method_name", "service_name", "permission_interface", "action_code", "action_flags"}, new int[]{2102273, 2102273, 2102273, 2102277, 2102275, 2102273, 2102277, 2102277, 2102277, 2102277, 2102273, 2102273});
        }

        /**
         * Writes the interface token, the permission name, this process's pid and uid, and an
         * optional permission code into a Parcel. It then transacts with action_code and
         * action_flags and reads one int from the reply. A reply equal to permission_state_denied
         * gives -1, one equal to permission_state_asked gives 1, and anything else gives 0; any
         * exception gives -1.
         */
        @Override
        public CallResult query(int pid, Context context, Bundle bundle) {
            SinkLogger.log("TestLog", "run ModelCase2");
            // Raw reply values that stand for denied and asked; a missing key reads as 0.
            int stateDenied = bundle.getInt("permission_state_denied");
            int stateAsked = bundle.getInt("permission_state_asked");
            int permissionCode = bundle.getInt("permission_code");
            String permission = bundle.getString("permission");
            boolean needRomCheck = bundle.getBoolean("need_rom_check");
            int checkType = bundle.getInt("local_check_type", -1);
            String className = bundle.getString("class_name");
            String methodName = bundle.getString("method_name");
            String serviceName = bundle.getString("service_name");
            String permissionInterface = bundle.getString("permission_interface");
            int actionCode = bundle.getInt("action_code");
            int actionFlags = bundle.getInt("action_flags");
            int sdkInt = Build.VERSION.SDK_INT;
            Integer defaultState = 0;
            // Below API 19 or without a context, the state is 0.
            if (sdkInt < 19 || context == null) {
                return new CallResult(0, defaultState);
            }
            // Above API 23 without need_rom_check, the binder is skipped and the local check alone
            // decides.
            if (!needRomCheck && sdkInt > 23) {
                return new CallResult(0, checkPermissionState(checkType, context, pid));
            }
            int state;
            try {
                // Expects a static method taking one String whose return value is cast to IBinder;
                // a failed lookup, call or cast is ignored and leaves binder null.
                this.binder = (IBinder) Class.forName(className).getMethod(methodName, new Class[]{String.class}).invoke(null, new Object[]{serviceName});
            } catch (Throwable ignored) {
            }
            if (this.binder == null) {
                return new CallResult(0, defaultState);
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(permissionInterface);
                data.writeString(permission);
                data.writeInt(android.os.Process.myPid());
                data.writeInt(android.os.Process.myUid());
                // The code is only written when it is positive, so 0 or a negative code leaves it
                // out of the request.
                if (permissionCode > 0) {
                    data.writeInt(permissionCode);
                }
                this.binder.transact(actionCode, data, reply, actionFlags);
                // Rethrows any exception the remote side wrote into the reply; the catch turns it
                // into -1.
                reply.readException();
                int readState = reply.readInt();
                // Denied is tested first, so if both configured states are equal the answer is -1.
                if (readState == stateDenied) {
                    state = -1;
                } else if (readState == stateAsked) {
                    state = 1;
                } else {
                    state = 0;
                }
            } catch (Throwable e) {
                state = -1;
            }
            // Both parcels are recycled after the try, on success and failure alike, since every
            // Throwable is caught above.
            data.recycle();
            reply.recycle();
            if (checkType < 0) {
                return new CallResult(0, state);
            }
            if (state == 0) {
                return new CallResult(0, checkPermissionState(checkType, context, pid));
            }
            // Same combination as the app-op case: -1 stays -1, and 1 becomes -1 only if the local
            // check returns -1.
            boolean asked = 1 == state;
            if (!asked || checkPermissionState(checkType, context, pid) != -1) {
                return new CallResult(0, state);
            }
            return new CallResult(0, -1);
        }
    }

    public class ManagerPermissionModel extends BaseCaseModel implements ModelContracts.PermissionQuery {
        private Method getAppPermissionMethod;
        private Method getVpTypeIdMethod;
        private Method getVpTypeMethod;
        /**
         * Instance returned by the static factory named by method_get_vpm, called with the
         * context.
         */
        private Object manager;
        /**
         * Values of the info class's denied and warning fields; mdenied also switches on the
         * two-bit mask below.
         */
        private int mdenied;
        private int mwarning;

        /**
         * Case 4103; all keys but the last two are class, method or field names resolved by
         * reflection.
         */
        public ManagerPermissionModel() {
            super(4103, new String[]{"manager_class_name", "type_class_name", "info_class_name", "method_get_vpm", "field_denied", "field_warning", "method_get_app_permission", "method_get_vp_type", "method_get_vp_type_id", "field_permission_result", "permission", "need_rom_check", "local_check_type"}, new int[]{2102277, 2102277, 2102277, 2102277, 2102277, 2102277, 2102277, 2102277, 2102277, 2102277, 2102277, 2102275, 2102273});
        }

        /**
         * With need_rom_check set, loads the manager, type and info classes by name and gets this
         * package's permission info from the manager. It reads the int array in the field named by
         * field_permission_result and picks the entry at the index the type class gives for
         * permission. That entry maps to -1 for denied, 1 for warning and 0 otherwise. An index
         * outside the array counts as 0, and any reflective failure leaves -1. Without
         * need_rom_check, only checkPermissionState decides.
         */
        @Override
        public CallResult query(int pid, Context context, Bundle bundle) {
            SinkLogger.log("TestLog", "run ModelCase3");
            String managerClassName = bundle.getString("manager_class_name");
            String typeClassName = bundle.getString("type_class_name");
            String infoClassName = bundle.getString("info_class_name");
            String getVpmName = bundle.getString("method_get_vpm");
            String deniedFieldName = bundle.getString("field_denied");
            String warningFieldName = bundle.getString("field_warning");
            String getAppPermissionName = bundle.getString("method_get_app_permission");
            String getVpTypeName = bundle.getString("method_get_vp_type");
            String getVpTypeIdName = bundle.getString("method_get_vp_type_id");
            String permissionResultFieldName = bundle.getString("field_permission_result");
            String permission = bundle.getString("permission");
            boolean needRomCheck = bundle.getBoolean("need_rom_check");
            int checkType = bundle.getInt("local_check_type", -1);
            // Only the API level is checked here; a null context is checked later, after the
            // manager lookup.
            if (Build.VERSION.SDK_INT < 19) {
                return new CallResult(0, 0);
            }
            if (needRomCheck) {
                // Starts at -1 so that any exception in the reflective chain leaves the state at
                // -1.
                int result = -1;
                try {
                    Class<?> classManagerClass = Class.forName(managerClassName);
                    Class<?> classTypeClass = Class.forName(typeClassName);
                    Class classInfoClass = Class.forName(infoClassName);
                    Method methodGetVpm = classManagerClass.getMethod(getVpmName, new Class[]{Context.class});
                    Field fieldDenied = classInfoClass.getField(deniedFieldName);
                    Field fieldWarning = classInfoClass.getField(warningFieldName);
                    fieldDenied.setAccessible(true);
                    fieldWarning.setAccessible(true);
                    this.getAppPermissionMethod = classManagerClass.getMethod(getAppPermissionName, new Class[]{String.class});
                    this.getVpTypeMethod = classTypeClass.getMethod(getVpTypeName, new Class[]{String.class});
                    this.getVpTypeIdMethod = classTypeClass.getMethod(getVpTypeIdName, new Class[0]);
                    this.manager = methodGetVpm.invoke(null, new Object[]{context});
                    this.mdenied = fieldDenied.getInt(classInfoClass);
                    this.mwarning = fieldWarning.getInt(classInfoClass);
                    if (context == null || this.getAppPermissionMethod == null || this.getVpTypeMethod == null || this.getVpTypeIdMethod == null || this.manager == null) {
                        return new CallResult(0, -1);
                    }
                    Object permissionInfo = this.getAppPermissionMethod.invoke(this.manager, new Object[]{context.getPackageName()});
                    // getDeclaredField on the runtime class, made accessible, so the field may be
                    // private but must be declared on that exact class rather than a superclass.
                    Field permissionResult = permissionInfo.getClass().getDeclaredField(permissionResultFieldName);
                    permissionResult.setAccessible(true);
                    int[] states = (int[]) permissionResult.get(permissionInfo);
                    // permission is passed to a static method of the type class, and the returned
                    // object's id method gives the array index.
                    Object permissionType = this.getVpTypeMethod.invoke(null, new Object[]{permission});
                    Object permissionIndex = this.getVpTypeIdMethod.invoke(permissionType, new Object[0]);
                    int index = (Integer) permissionIndex;
                    if (index >= 0 && index < states.length) {
                        int state = states[index];
                        // only the low two bits carry the state when a denied value is configured
                        if (this.mdenied != -1) {
                            // For example, a stored value of 6 becomes 2 and 7 becomes 3.
                            state &= 3;
                        }
                        // Denied is checked before warning, so equal configured values map to -1.
                        if (state == this.mdenied) {
                            result = -1;
                        } else if (state == this.mwarning) {
                            result = 1;
                        } else {
                            result = 0;
                        }
                    } else {
                        result = 0;
                    }
                } catch (Throwable ignored) {
                }
                if (checkType < 0) {
                    return new CallResult(0, result);
                }
                if (result == 0) {
                    return new CallResult(0, checkPermissionState(checkType, context, pid));
                }
                int finalState;
                // A warning (1) that the local check reports as -1 becomes -1; denied and other
                // values pass through.
                if (1 == result && checkPermissionState(checkType, context, pid) == -1) {
                    finalState = -1;
                } else {
                    finalState = result;
                }
                return new CallResult(0, finalState);
            }
            return new CallResult(0, checkPermissionState(checkType, context, pid));
        }
    }

    public class ProviderPermissionModel extends BaseCaseModel implements ModelContracts.PermissionQuery {
        /**
         * The order of permission_list fixes the bit position tested for each permission.
         */
        private List permissionList;

        public ProviderPermissionModel() {
            super(4104, new String[]{"permission_list", "permission", "uri_string", "path_segment", "selection", "column_trust", "column_reject", "column_prompt"}, new int[]{2102278, 2102277, 2102277, 2102277, 2102277, 2102277, 2102277, 2102277});
        }

        /**
         * Queries the content provider at uri_string plus path_segment, with the selection
         * argument bound to this package name. It walks rows while column_trust is 0. A set bit in
         * column_reject gives -1; otherwise a set bit in column_prompt gives 1. A row that sets
         * neither bit keeps the previous state, so the last matching row wins. A null cursor gives
         * 0, an exception leaves -1, and no local check is combined here.
         */
        @Override
        public CallResult query(int pid, Context context, Bundle bundle) {
            SinkLogger.log("TestLog", "run ModelCase4");
            String[] permissions = bundle.getStringArray("permission_list");
            this.permissionList = new ArrayList();
            // Rebuilt from permission_list on every query.
            Collections.addAll(this.permissionList, permissions);
            String permission = bundle.getString("permission");
            String uriString = bundle.getString("uri_string");
            String pathSegment = bundle.getString("path_segment");
            String selection = bundle.getString("selection");
            String columnTrust = bundle.getString("column_trust");
            String columnReject = bundle.getString("column_reject");
            String columnPrompt = bundle.getString("column_prompt");
            // An empty permission list gives -1 before any provider query.
            if (context == null || this.permissionList == null || this.permissionList.isEmpty()) {
                return new CallResult(0, -1);
            }
            int result = -1;
            try {
                Cursor query = context.getContentResolver().query(Uri.withAppendedPath(Uri.parse(uriString), pathSegment), null, selection, new String[]{context.getPackageName()}, null);
                if (query != null) {
                    int state = 0;
                    // each permission is one bit, at its index in the list
                    while (query.moveToNext() && query.getInt(query.getColumnIndex(columnTrust)) == 0) {
                        // With permission at index 2, the mask is 1 << 2 = 4, so a reject value of
                        // 5 has that bit set and gives -1.
                        int permissionIndex = this.permissionList.indexOf(permission);
                        if ((query.getInt(query.getColumnIndex(columnReject)) & (1 << permissionIndex)) != 0) {
                            state = -1;
                        } else if ((query.getInt(query.getColumnIndex(columnPrompt)) & (1 << permissionIndex)) != 0) {
                            state = 1;
                        }
                    }
                    result = state;
                    query.close();
                } else {
                    result = 0;
                }
            } catch (Throwable ignored) {
            }
            return new CallResult(0, result);
        }
    }

    /**
     * Returns 2 for any cmd other than 1; for 1 it delegates to a PermissionStateChecker built
     * from the context, passing the caller's pid as the case id argument.
     */
    private int checkPermissionState(int cmd, Context context, int caseId) {
        if (cmd != 1) {
            return 2;
        }
        return new PermissionStateChecker(context).getCaseModel(caseId);
    }

    /**
     * Each call builds a new model instance, so fields set by one query are not carried into the
     * next; an unknown id returns null.
     */
    public ModelContracts.PermissionQuery getCaseModel(int caseId) {
        switch (caseId) {
            case 4101:
                return new AppOpsPermissionModel();
            case 4102:
                return new BinderPermissionModel();
            case 4103:
                return new ManagerPermissionModel();
            case 4104:
                return new ProviderPermissionModel();
        }
        return null;
    }

    /**
     * Dispatches on model_case_id; a missing key reads as 0, which matches no case and yields
     * CallResult(-3, -1).
     */
    @Override
    public CallResult query(int pid, Context context, Bundle params) {
        ModelContracts.PermissionQuery query = getCaseModel(params.getInt("model_case_id"));
        if (query == null) {
            return new CallResult(-3, -1);
        }
        return query.query(pid, context, params);
    }
}
