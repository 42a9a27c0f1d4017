/*
 * Checks two parts of PermissionAspect. The first is the prompt text built from a list of
 * permissions, read from the Robolectric application's resources. The second is that the around
 * advice lets a failure of the advised method reach its caller unchanged.
 */
package app.permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.Manifest;
import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Proxy;

import org.aspectj.lang.ProceedingJoinPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The permission prompt reads its texts through string ids written as numbers in app.permission.ResourceIds,
 * so it reads right only while the resource table keeps those ids (res/values/public.xml).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionPromptTest {

    @Test
    public void promptNamesEachPermissionGroupAndItsUseOnceWithTheDefaultUseForUnmappedOnes() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.SEND_SMS};

        // Camera, contacts and SMS each appear once, although two contacts permissions are asked
        // for. Only the camera has a use text of its own; the default use is listed once, after
        // it, for the other groups.
        assertEquals("需要以下权限：\n\t相机\n\t联系人\n\t短信\n\n用途：\n"
                        + "用于摄像头直播、拍摄封面和扫码，查看《相机权限使用规则》、用于应用的正常运行",
                PermissionAspect.buildRequestMessage(resources, permissions));
        // With no permissions the message is empty, not a bare heading.
        assertEquals("", PermissionAspect.buildRequestMessage(resources, new String[0]));
    }

    @Test
    public void anExceptionOfTheAnnotatedMethodReachesItsCaller() {
        final IllegalStateException failure = new IllegalStateException("camera busy");
        // The join point of a method that throws when it runs.
        final ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProceedingJoinPoint.class}, (proxy, method, args) -> {
                    // The proxy answers every join point method; only proceed throws, and all
                    // others return null.
                    if ("proceed".equals(method.getName())) {
                        throw failure;
                    }
                    return null;
                });

        // assertSame proves that the very exception object is rethrown, not wrapped or replaced.
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> PermissionAspect.getInstance().aroundPermission(joinPoint)));
    }
}
