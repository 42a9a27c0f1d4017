/*
 * Implemented by Activities to say whether permission requests may be made now; lazy checks defer
 * until it returns true.
 */
package app.permission.request;

/**
 * 界面是否允许发起权限申请
 */
public interface PermissionGate {
    boolean isPermissionAllowed();
}
