/*
 * AspectJ around closure whose run ignores its arguments and hands the JoinPoint in state[0] to
 * DeviceUtils.actionNoContextBody, returning its result.
 */
package app.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionNoContext extends AroundClosure {
    public ActionNoContext(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] objects) {
        return DeviceUtils.actionNoContextBody((JoinPoint) state[0]);
    }
}
