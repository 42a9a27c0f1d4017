/*
 * AspectJ around closure whose run ignores its arguments, casts state[0] to Context and state[1]
 * to JoinPoint, and returns DeviceUtils.contextActionThreeBody on them.
 */
package app.util;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContextActionThree extends AroundClosure {
    public ContextActionThree(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] objects) {
        return DeviceUtils.contextActionThreeBody((Context) state[0], (JoinPoint) state[1]);
    }
}
