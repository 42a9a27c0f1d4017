/*
 * Checks the text rules of EmptyUtil and the retry policy of RetryWithDelay when it is used with
 * retryWhen.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void emptyAndBlankTextRules() {
        // The literal text "null" counts as empty when it is a String.
        assertTrue(EmptyUtil.isEmpty("null"));
        // The same text in a StringBuilder does not, so that rule applies to String values only.
        assertFalse(EmptyUtil.isEmpty(new StringBuilder("null")));
        assertTrue(EmptyUtil.isBlank(" \t"));
        assertTrue(EmptyUtil.isBlank("\u3000\u3000"));
        assertFalse(EmptyUtil.isBlank(" a "));
        assertTrue(EmptyUtil.equals2(null, null));
        // null and "" are not equal under equals2.
        assertFalse(EmptyUtil.equals2(null, ""));
    }

    @Test
    public void retryWithDelayResubscribesUntilTheLimitThenFails() throws InterruptedException {
        final AtomicInteger subscriptions = new AtomicInteger();
        // The source always fails; each subscription, the first one and every retry, is counted.
        TestObserver<Object> observer = Observable.error(new IOException("down"))
                .doOnSubscribe(d -> subscriptions.incrementAndGet())
                .retryWhen(new RetryWithDelay(3, 1))
                .test();
        // Retries wait on a timer, so the test blocks until the final error arrives.
        assertTrue(observer.await(5, TimeUnit.SECONDS));
        observer.assertError(IOException.class);
        // With a limit of 3 the source is subscribed three times in all, and then the IOException
        // passes through to the observer.
        assertEquals(3, subscriptions.get());
    }
}
