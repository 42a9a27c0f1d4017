package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PreloadActivity only brings the app's process up: it closes as soon as it is created. */
@RunWith(RobolectricTestRunner.class)
public class PreloadActivityTest {

    @Test
    public void finishesOnceCreated() {
        assertTrue(Robolectric.buildActivity(PreloadActivity.class).create().get().isFinishing());
    }
}
