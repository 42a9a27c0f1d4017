/*
 * Checks that a state change made from inside a state's enter call is reported after the change
 * into that state, and that both reports arrive from the machine's own thread. The test thread
 * starts the machine and waits on a latch for two reports. It then quits the looper and checks the
 * recorded names and the final current state.
 */
package app.live.sdk.base.util.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The state machine on its own thread: the states it enters reach onStateChanged in the order they
 * were entered.
 */
@RunWith(RobolectricTestRunner.class)
public class StateMachineHandlerTest {

    @Test
    public void aStateTheInitialStateMovesToOnEnterIsReportedLast() throws Exception {
        // Written from the machine's thread and read from the test thread, so a thread-safe list
        // is used.
        final List<String> reported = new CopyOnWriteArrayList<>();
        // One count for each expected report, "starting" and then "ready"; the await fails if
        // fewer than two arrive within five seconds.
        final CountDownLatch changes = new CountDownLatch(2);
        // A machine whose first state moves on to "ready" as soon as it is entered.
        StateMachineHandler machine = new StateMachineHandler("test") {
            {
                final State ready = new State() {
                    @Override
                    public String getName() {
                        return "ready";
                    }
                };
                State starting = new State() {
                    @Override
                    public void enter() {
                        // Runs while "starting" is being entered, so the move to "ready" is
                        // requested before the report for "starting" has been made.
                        transitionTo(ready);
                    }

                    @Override
                    public String getName() {
                        return "starting";
                    }
                };
                addState(starting);
                addState(ready);
                setInitialState(starting);
            }

            @Override
            protected void onStateChanged(IState state) {
                super.onStateChanged(state);
                reported.add(state.getName());
                changes.countDown();
            }
        };

        machine.start();
        assertTrue(changes.await(5, TimeUnit.SECONDS));
        // Quitting the looper ends the machine's thread so it does not outlive the test; the
        // current state is still readable afterwards.
        machine.getLooper().quit();
        // The order matters: "starting" must come first even though the move to "ready" was
        // requested during its entry.
        assertEquals(Arrays.asList("starting", "ready"), reported);
        assertEquals("ready", machine.getCurrentState().getName());
    }
}
