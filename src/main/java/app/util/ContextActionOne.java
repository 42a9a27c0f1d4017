/*
 * AspectJ around closure whose run ignores its arguments, casts state[0] to Context and state[1]
 * to JoinPoint, and returns DeviceUtils.contextActionOneBody on them.
 */
package app.util;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContextActionOne extends AroundClosure {
    public ContextActionOne(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] objects) {
        return DeviceUtils.contextActionOneBody((Context) state[0], (JoinPoint) state[1]);
    }
}
