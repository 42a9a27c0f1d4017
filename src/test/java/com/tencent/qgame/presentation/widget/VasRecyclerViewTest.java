/*
 * Compares an empty RecyclerView with an empty VasRecyclerView, each with a LinearLayoutManager.
 * The plain list says it cannot scroll down, while VasRecyclerView says it can scroll both ways
 * vertically.
 */
package com.tencent.qgame.presentation.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VasRecyclerViewTest {

    @Test
    public void theDanmakuListAlwaysSaysItCanScrollVertically() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView plain = new RecyclerView(app);
        plain.setLayoutManager(new LinearLayoutManager(app));
        VasRecyclerView list = new VasRecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));

        // an empty list cannot scroll, yet the danmaku list keeps claiming the vertical gesture
        assertFalse(plain.canScrollVertically(1));
        // canScrollVertically(1) asks about scrolling down and canScrollVertically(-1) about
        // scrolling up.
        assertTrue(list.canScrollVertically(1));
        assertTrue(list.canScrollVertically(-1));
    }
}
