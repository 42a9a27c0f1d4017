/*
 * Checks that FrescoImageUtil.getBitmapsObservable, given two file urls that do not exist, ends
 * with an error and leaves nothing for RxJava's global error handler. Fresco is initialized with a
 * listener that counts request failures. After both failures, the test awaits a task on
 * ThreadHolder's executor, then waits for the observer to terminate.
 */
package com.tencent.qgame.presentation.widget.fresco.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.thread.ThreadHolder;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrescoImageUtilTest {

    @After
    public void resetRx() {
        // The error handler set by the test is global to RxJava, so it is reset after each test.
        RxJavaPlugins.reset();
    }

    @Test
    public void aBatchWithTwoMissingImagesFailsOnceWithNothingUndelivered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The count is 2, one failure for each missing file.
        final CountDownLatch failures = new CountDownLatch(2);
        RequestListener listener = new BaseRequestListener() {
            @Override
            public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                failures.countDown();
            }
        };
        ImagePipelineFactory.initialize(ImagePipelineConfig.newBuilder(app)
                .setRequestListeners(Collections.singleton(listener)).build());
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // RxJava sends errors it cannot deliver to an observer to this handler, so the list must
        // stay empty.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        File dir = app.getCacheDir();
        // Both paths are in the cache dir, but the files are never created.
        List<String> urls = Arrays.asList(fileUrl(new File(dir, "missing-a.png")), fileUrl(new File(dir, "missing-b.png")));

        TestObserver<HashMap<String, CloseableReference<CloseableImage>>> observer =
                FrescoImageUtil.getBitmapsObservable(urls).test();

        assertTrue(failures.await(10, TimeUnit.SECONDS));
        // the pipeline hands each failure to the callback thread before its listener hears of it
        FutureTask<Void> drained = new FutureTask<>(() -> null);
        ThreadHolder.getInstance().getExecutor().execute(drained);
        drained.get(10, TimeUnit.SECONDS);
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        // The observer holds an error of any type, and with the empty list this shows the other
        // failure never reached the global handler.
        observer.assertError(Throwable.class);
        assertEquals(Collections.emptyList(), undelivered);
    }

    private static String fileUrl(File file) {
        return "file://" + file.getAbsolutePath();
    }
}
