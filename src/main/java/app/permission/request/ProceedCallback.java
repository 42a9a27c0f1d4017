/*
 * Lets a permission result resume the intercepted method: proceed runs the join point captured
 * when the check posted a request, while grant and deny notices are ignored.
 */
package app.permission.request;

import androidx.annotation.NonNull;

import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;

public class ProceedCallback implements PermissionCallback {

    @NonNull
    private final ProceedingJoinPoint joinPoint;

    public ProceedCallback(ProceedingJoinPoint joinPoint) {
        this.joinPoint = joinPoint;
    }

    /**
     * Exceptions from the body are printed and swallowed, and null is returned in that case.
     */
    @Override
    public Object proceed() {
        try {
            return joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return null;
    }

    /**
     * Denial handling such as the message and finishing the Activity is already done in
     * PendingRequest.notifyDenied.
     */
    @Override
    public void onDenied(@NonNull List<String> deniedPermissions) {
        // donothing
    }

    /**
     * The body itself runs through proceed, which dispatchResult calls only when every permission
     * was granted.
     */
    @Override
    public void onGranted(@NonNull List<String> grantedPermissions) {
        // donothing
    }
}
