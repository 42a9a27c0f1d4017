/*
 * Checks EventBus delivery. observe gives a stream filtered to one class, and the default bus
 * delivers only what is posted after subscribing. The per-class mode replays the last event of
 * each class to late observers. Both tests use shared instances, so events posted by one test may
 * remain in a bus.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    @Test
    public void observersGetOnlyTheirTypePostedAfterSubscribing() {
        EventBus bus = EventBus.getInstance();
        // Posted before anyone observes, so it is never delivered.
        bus.post("before");
        TestObserver<String> strings = bus.observe(String.class).test();
        TestObserver<Integer> numbers = bus.observe(Integer.class).test();

        bus.post("a");
        bus.post(7);
        // A null post reaches neither observer and does not end their streams.
        bus.post(null);
        bus.post("b");

        strings.assertValues("a", "b");
        numbers.assertValues(7);
        strings.dispose();
        // After dispose, later posts are not counted.
        bus.post("c");
        strings.assertValueCount(2);
    }

    @Test
    public void perClassBusKeepsTheLastEventForLateObservers() {
        EventBus bus = EventBus.getInstance(EventBus.MODE_PER_CLASS);
        bus.post(1L);
        bus.post(2L);
        TestObserver<Long> late = bus.observe(Long.class).test();
        late.assertValues(2L);
        // An unknown mode value gives the same default instance.
        assertEquals(EventBus.getInstance(), EventBus.getInstance(99));
    }
}
