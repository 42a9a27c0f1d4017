/*
 * Robolectric tests that feed an AnchorPkView a series of PK status objects and check its bars,
 * score and time texts, visibility and listener callbacks. status() builds one status for PK
 * "pk-1" in which the host wins and the guest loses, with the punish end 125 seconds after the
 * server time. shownView() attaches a fresh view to a set-up activity after initialising the image
 * pipeline. The first test walks stages 60, 80, back to 60, then 90, and checks the order of
 * listener events. The second checks that a guest with no face address still gets a bar.
 */
package com.tencent.jaltalor.component.anchorpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.tencent.jaltalor.component.anchorpk.audience.AnchorInfo;
import com.tencent.jaltalor.component.anchorpk.audience.AnchorPkStatus;
import com.tencent.jaltalor.component.anchorpk.audience.FaceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorPkViewTest {

    /**
     * pkStatus is the stage code handed to updateAnchorInfo; every status shares the pkId "pk-1",
     * so successive calls count as one PK and a lower stage after a higher one is treated as going
     * back.
     */
    private static AnchorPkStatus status(int pkStatus, int hostScore, int guestScore, long serverTime) {
        AnchorPkStatus s = new AnchorPkStatus();
        s.pkId = "pk-1";
        s.pkStatus = pkStatus;
        s.serverTime = serverTime;
        // Puts the punish end 125 s after serverTime, which the punishment stage shows as 02:05 (2
        // min 5 s).
        s.pkPunishTime = serverTime + 125;
        s.hostAnchor = new AnchorInfo();
        s.hostAnchor.totalScore = hostScore;
        s.hostAnchor.pkResult = AnchorInfo.RESULT_WIN;
        s.guestAnchor = new AnchorInfo();
        s.guestAnchor.totalScore = guestScore;
        s.guestAnchor.pkResult = AnchorInfo.RESULT_LOSE;
        return s;
    }

    /** The view shown in an activity. */
    private static AnchorPkView shownView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the image pipeline and drawee views without Fresco's native loader (no native libraries here)
        ImagePipelineFactory.initialize(activity);
        // Both initialisations run before AnchorPkView is constructed, so the view is built with
        // the pipeline already set up.
        SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(activity));
        AnchorPkView view = new AnchorPkView(activity);
        // Attaching the view to the activity's content gives findViewById and getVisibility a
        // laid-out, shown hierarchy to work on.
        activity.setContentView(view);
        return view;
    }

    @Test
    public void aPkScoredThenPunishedThenClosedDrivesTheBarAndTellsTheListener() {
        AnchorPkView view = shownView();
        // Allows the punish close button, which the test expects to be VISIBLE at stage 80.
        view.setAllowClosePunish(true);
        final List<String> events = new ArrayList<>();
        // Each callback appends a tagged string to events, so the final comparison checks both
        // which callbacks fired and their order.
        view.setAnchorPkListener(new PkCardListener() {
            @Override
            public void onStatusViewChanged(View oldView, AnchorPkStatus pkStatus) {
                // Recorded as "close punish" because the click on the punish close button is
                // expected to arrive here, carrying the status current at the time of the click
                // (80).
                events.add("close punish " + pkStatus.pkStatus);
            }

            @Override
            public void onPkEvent(FaceInfo faceInfo) {
            }

            @Override
            public void onStatusChanged(AnchorPkStatus pkStatus) {
                // The expected list holds only "status 90", so this must not fire for the 60 and
                // 80 updates.
                events.add("status " + pkStatus.pkStatus);
            }
        });

        // joined at the scoring stage: both bars and both scores at once
        view.updateAnchorInfo(status(60, 300, 100, 1000));
        View hostBar = view.findViewById(R.id.anchor_pk_host);
        View guestBar = view.findViewById(R.id.anchor_pk_guest);
        TextView hostScore = view.findViewById(R.id.anchor_pk_host_score);
        TextView guestScore = view.findViewById(R.id.anchor_pk_guest_score);
        TextView time = view.findViewById(R.id.anchor_pk_time);
        assertEquals(View.VISIBLE, hostBar.getVisibility());
        assertEquals(View.VISIBLE, guestBar.getVisibility());
        assertEquals("300", hostScore.getText().toString());
        assertEquals("100", guestScore.getText().toString());
        // At stage 60 the time line shows the write-result string instead of a countdown.
        assertEquals(view.getContext().getString(R.string.anchor_pk_write_result), time.getText().toString());

        // punishment: remaining time and the close button for the anchor
        view.updateAnchorInfo(status(80, 300, 100, 1000));
        // 125 s between serverTime and pkPunishTime formats as 02:05.
        assertTrue(time.getText().toString().contains("02:05"));
        View punishClose = view.findViewById(R.id.anchor_pk_punish_close);
        assertEquals(View.VISIBLE, punishClose.getVisibility());
        // The click is expected to produce the "close punish 80" event.
        punishClose.performClick();

        // a status going back within the same PK is ignored; 90 closes the PK view
        view.updateAnchorInfo(status(60, 300, 100, 1000));
        // The countdown text is left unchanged, which shows that the backward update to 60 was
        // dropped.
        assertTrue(time.getText().toString().contains("02:05"));
        view.updateAnchorInfo(status(90, 300, 100, 1000));
        assertEquals(View.GONE, view.getVisibility());
        // Stage 90 hides the whole view and also sets the host bar itself to GONE.
        assertEquals(View.GONE, hostBar.getVisibility());

        List<String> expected = new ArrayList<>();
        expected.add("close punish 80");
        expected.add("status 90");
        assertEquals(expected, events);
    }

    @Test
    public void aStatusWithoutAnAnchorsFaceStillShowsTheBars() {
        AnchorPkView view = shownView();

        // a reply without the guest's anchor info gives a null face address (PkStatusInfoRsp)
        AnchorPkStatus s = status(60, 300, 100, 1000);
        // Only the guest's face address is cleared; the scores and results stay the same as in the
        // first test.
        s.guestAnchor.faceUrl = null;
        view.updateAnchorInfo(s);
        assertEquals(View.VISIBLE, view.findViewById(R.id.anchor_pk_guest).getVisibility());
    }
}
