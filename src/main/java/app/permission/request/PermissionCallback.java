/*
 * Receives the outcome of a permission request: proceed runs the guarded work, and onGranted and
 * onDenied get the permissions split by result.
 */
package app.permission.request;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 请求权限回调
 */
public interface PermissionCallback {
    void onDenied(@NonNull List<String> deniedPermissions);
    void onGranted(@NonNull List<String> grantedPermissions);
    Object proceed();
}
