/*
 * Feeds PkManager's state machine with get_pk_status_info answers built here, then waits on the
 * state codes its status listener reports. Every status call stamps its statuses later than the
 * one before, so each reply is handled as new. The state and error listeners are set after
 * initStateMachine, and a first reply is queued before startGetPkStatus begins polling. tearDown
 * stops polling and resets the shared PkManager; tearDownClass calls WnsRig.clear once the class
 * is done.
 */
package com.tencent.liveassistant.pkstate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkStatusInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkControlInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkStatusAnchorInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkStatusInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkStatusMatchInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStartPkLiveRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStatusInfo;
import com.tencent.liveassistant.config.PkManager;
import com.tencent.wns.WnsRig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.SystemTimeUtil;

/**
 * The camera live screen's PK: the server's statuses polled over WNS (get_pk_status_info) drive the PK state
 * machine, whose states reach the screen's listener in order.
 */
@RunWith(RobolectricTestRunner.class)
public class PkStateMachineTest {
    /**
     * The WNS command whose canned answer reply replaces. It is public and static together with
     * status and reply.
     */
    public static final String GET_STATUS = "pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_status_info";
    /**
     * State codes in the order the listener got them. Tests compare the whole sequence, so an
     * extra or missing transition fails.
     */
    private final List<Integer> states = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    /**
     * Base for the per-reply offset. It starts at 1000 and rises by 1000 on every status call, so
     * the stamps go 2000, 3000, and so on.
     */
    private long ts = 1000;

    @AfterClass
    public static void tearDownClass() {
        WnsRig.clear();
    }

    @After
    public void tearDown() {
        PkManager.INSTANCE.stopGetPkStatus();
        PkManager.INSTANCE.reset();
    }

    /** A PK scene (1) status reply: the PK's status, mine and the other anchor's, each with a newer timestamp. */
    private void status(int pk, int mine, int other, int countDownMs) throws Exception {
        // Raising ts before building the reply keeps the stamps strictly increasing, even when two
        // replies carry the same statuses.
        ts += 1000;
        reply(status(pk, mine, other, countDownMs, ts));
    }

    /** A PK scene (1) status, its statuses stamped ts ms after now. */
    public static SGetPkStatusInfoRsp status(int pk, int mine, int other, int countDownMs, long ts) {
        // The WNS connect time times 1000 serves as now, and every status is stamped now + ts.
        long now = SystemTimeUtil.getWnsConnectTime() * 1000;
        SPkControlInfo control = new SPkControlInfo(new SStatusInfo(pk, now + ts), 1, countDownMs, 50, "pk-1");
        // Scene type 1 marks the control info as the PK scene.
        control.scene_type = 1;
        SPkStatusInfo host = new SPkStatusInfo();
        host.anchor_info = new SPkStatusAnchorInfo();
        host.match_info = new SPkStatusMatchInfo();
        host.match_info.match_status = new SStatusInfo(mine, now + ts);
        SPkStatusInfo guest = new SPkStatusInfo();
        guest.anchor_info = new SPkStatusAnchorInfo();
        // The guest carries anchor id 2002; the host's anchor info is left at its defaults.
        guest.anchor_info.anchor_id = 2002;
        guest.match_info = new SPkStatusMatchInfo();
        guest.match_info.match_status = new SStatusInfo(other, now + ts);
        return new SGetPkStatusInfoRsp(control, host, guest);
    }

    /** The server's answer to the next polls. */
    public static void reply(SGetPkStatusInfoRsp status) throws Exception {
        WnsRig.reply(GET_STATUS, WnsRig.replyPacket(status, 0, ""));
    }

    /**
     * Returns once at least count states have arrived. Because it checks >=, it does not fail if
     * more transitions come before the check.
     */
    private void awaitStates(final int count) throws Exception {
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return states.size() >= count;
            }
        });
    }

    private void start() throws Exception {
        // WnsRig is started before the machine exists, so its first request is already answered by
        // the rig.
        WnsRig.start();
        PkManager.INSTANCE.initStateMachine(RuntimeEnvironment.getApplication());
        PkManager.INSTANCE.setPkStatusChangedListener((status, info) -> states.add(status));
        PkManager.INSTANCE.setPkErrorListener((code, message) -> errors.add(code));
    }

    @Test
    public void anInvitedPkIsAcceptedFoughtPunishedAndEnded() throws Exception {
        start();
        status(30, 40, 0, 25000);      // invited
        // Polling begins only after the first reply is queued, so the first poll sees the invite.
        PkManager.INSTANCE.startGetPkStatus(0L);
        awaitStates(1);
        status(30, 20, 50, 25000);     // accepted: connecting
        awaitStates(2);
        // Each row is {pk, mine, other} with no count-down. Every row must add exactly one state:
        // after row i, 3 + i states are expected, reaching 7 after the last row.
        int[][] steps = {{40, 20, 20}, {50, 20, 20}, {60, 20, 20}, {70, 20, 20}, {80, 20, 20}};
        for (int i = 0; i < steps.length; i++) {
            status(steps[i][0], steps[i][1], steps[i][2], 0);
            awaitStates(3 + i);
        }
        status(80, 100, 20, 0);        // the other anchor asks to end the punishment
        awaitStates(8);
        status(80, 120, 20, 0);        // refused here: back to the punishment
        awaitStates(9);
        status(90, 20, 20, 0);         // PK closed
        awaitStates(10);
        // This single reply produces two states, so the count jumps from 10 to 12. They are the 16
        // and 1 at the end of the expected list.
        status(0, 0, 0, 0);            // the link closes: idle
        awaitStates(12);
        assertEquals(Arrays.asList(5, 6, 7, 8, 9, 10, 11, 12, 11, 13, 16, 1), states);
    }

    @Test
    public void anInviteNotAnsweredInTimeEndsThePk() throws Exception {
        start();
        // A 300 ms count-down, short enough for the 400 ms idle below to pass it.
        status(30, 40, 0, 300);
        PkManager.INSTANCE.startGetPkStatus(0L);
        awaitStates(1);
        // the machine's own time-out (51) after the invite's count-down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        awaitStates(2);
        assertEquals(Arrays.asList(5, 1), states);
    }

    @Test
    public void aRefusedInviteEndsInTheErrorAndBackToIdle() throws Exception {
        start();
        status(20, 0, 0, 0);           // inviting
        PkManager.INSTANCE.startGetPkStatus(0L);
        awaitStates(1);
        status(20, 20, 60, 0);         // the other anchor refuses
        awaitStates(3);
        // The refusal adds two states, 14 and then 1, after the inviting state 3.
        assertEquals(Arrays.asList(3, 14, 1), states);
        // The refusal is also reported once on the error listener, with code 5.
        assertEquals(Arrays.asList(5), errors);
    }

    @Test
    public void aRefusedStartMatchIsReportedAsAStartMatchFailure() throws Exception {
        start();
        status(20, 0, 0, 0);           // inviting
        PkManager.INSTANCE.startGetPkStatus(0L);
        awaitStates(1);
        // start_pk_live is answered with result -1 and the message "busy", so startMatch sees a
        // failed answer.
        WnsRig.reply("pgg.anchor_pk_mate_srf_svr.DefObj#start_pk_live", WnsRig.replyPacket(new SStartPkLiveRsp(), -1, "busy"));
        PkManager.INSTANCE.startMatch(null, 1, 0L);
        // Waits on errors, not states: the failure shows up only through the error listener.
        WnsRig.await(() -> !errors.isEmpty());
        // the PK panel shows the message only for a start failure (4096), not for a cancel (4097)
        assertEquals(Arrays.asList(4096), errors);
    }
}
