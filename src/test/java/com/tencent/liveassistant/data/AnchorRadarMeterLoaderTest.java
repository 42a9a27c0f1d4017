/*
 * Drives the process-wide AnchorRadarMeterLoader singleton against one canned WNS answer, counting
 * listener callbacks to tell how many polls came back. Because the loader outlives each test,
 * tearDown stops it and detaches the listener. tearDownClass calls WnsRig.clear once the class is
 * done.
 */
package com.tencent.liveassistant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SHeartbeatItem;
import com.tencent.wns.WnsRig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The live's radar meter polled from the server (replies folder) while loading: each answer reaches
 * the listener and adds its heartbeat points, the newest max_heartbeat_num kept; the next poll goes
 * out after the answer's gap; stopLoad ends the polling and clears the points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnchorRadarMeterLoaderTest {
    /**
     * Counts onRadarMeterLoaded calls. It is atomic so that a count made on any thread is seen by
     * the WnsRig.await condition and by the final comparison.
     */
    private final AtomicInteger loads = new AtomicInteger();
    private final AnchorRadarMeterLoader.AnchorRadarMeterLoadListener listener =
            new AnchorRadarMeterLoader.AnchorRadarMeterLoadListener() {
                @Override
                public void onRadarMeterLoaded(SGetAnchorIndicatorV2Rsp rsp) {
                    loads.incrementAndGet();
                }
            };

    @After
    public void tearDown() {
        // Stopping comes before the listener is removed, so no poll still in flight can reach a
        // listener that a later test no longer counts.
        AnchorRadarMeterLoader.getInstance().stopLoad();
        AnchorRadarMeterLoader.getInstance().removeRadarMeterLoadListener(listener);
    }

    @AfterClass
    public static void tearDownClass() {
        WnsRig.clear();
    }

    /**
     * Builds a heartbeat point whose value is derived from its timestamp, so points can be told
     * apart by ts alone. For example, ts 200 gives value 2.0f.
     */
    private static SHeartbeatItem point(long ts) {
        SHeartbeatItem item = new SHeartbeatItem();
        item.ts = ts;
        item.value = ts / 100f;
        return item;
    }

    @Test
    public void answersArePolledAfterTheirGapUntilStopped() throws Exception {
        SGetAnchorIndicatorV2Rsp rsp = new SGetAnchorIndicatorV2Rsp();
        // With a gap of 1 and a cap of 3, two answers of two points each already overflow the kept
        // list.
        rsp.gap = 1;
        rsp.max_heartbeat_num = 3;
        rsp.heartbeat_list = new ArrayList<>();
        rsp.heartbeat_list.add(point(100));
        rsp.heartbeat_list.add(point(200));
        // Each poll of get_anchor_indicator_v2 gets this same answer with result 0 and an empty
        // message, so every answer adds the same points 100 and 200.
        WnsRig.reply("pgg_anchor_radar_meter_mt_svr#get_anchor_indicator_v2", WnsRig.replyPacket(rsp, 0, ""));
        WnsRig.start();
        AnchorRadarMeterLoader loader = AnchorRadarMeterLoader.getInstance();
        loader.addRadarMeterLoadListener(listener);

        assertTrue(loader.startLoad());
        // startLoad returns true only when polling was idle. A second call while the first poll is
        // running must return false and must not start another loop.
        assertFalse("a second start while polling", loader.startLoad());
        WnsRig.await(() -> loads.get() >= 2);

        // answers of two points each, the newest three kept
        assertEquals(3, loader.heartbeatItems.size());
        // Trace: two answers append 100, 200, 100, 200. Keeping the newest three drops the first
        // 100 and leaves 200, 100, 200, so the oldest kept point has ts 200.
        assertEquals(200, loader.heartbeatItems.get(0).ts);
        assertEquals(1, loader.mLastRsp.gap);

        loader.stopLoad();
        // stopLoad also drops the last answer and the points, not just the polling.
        assertNull(loader.mLastRsp);
        assertTrue(loader.heartbeatItems.isEmpty());
        // Snapshot of the count at the moment of stopping. Any later poll would raise loads above
        // it.
        int polled = loads.get();
        long end = System.currentTimeMillis() + 1500;
        // Runs the main looper for 1.5 s of wall time, sleeping 5 ms per turn so that real time
        // passes too. This gives any poll still scheduled after its gap the chance to run.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertEquals("no poll after stopLoad", polled, loads.get());
    }
}
