/*
 * Runtime-retained annotation whose attributes aroundPermission reads through Method.getAnnotation
 * and forwards to checkPermissions. An empty value array makes the annotated method run directly.
 * force becomes finishOnDenied in PermissionHelper.request.
 */
package app.permission.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {

    /**
     * 拒绝授权时是否结束当前界面
     */
    boolean force() default false;

    /**
     * 界面尚未允许申请时是否延后申请
     */
    boolean isLazy() default true;

    /**
     * 已确认过的权限不再重复申请
     */
    boolean confirm() default false;

    /**
     * 申请前的提示文字，为空时自动生成
     */
    String message() default "";

    /*
     * 权限值
     */
    String[] value();
}
