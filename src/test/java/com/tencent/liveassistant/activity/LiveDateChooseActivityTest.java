package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The weekday picker of the next-live notice: opened with the days already chosen, a tapped day
 * toggles, and the confirm button returns the ticked days (0 = Monday) in order.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDateChooseActivityTest {

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void confirmReturnsTheTickedDays() throws Exception {
        ScreenRig.signedInHome();
        // As the next-live notice screen opens it for a weekly notice.
        Intent intent = new Intent().setClassName("com.tencent.liveassistant", LiveDateChooseActivity.class.getName())
                .putIntegerArrayListExtra("date_list", new ArrayList<>(Arrays.asList(0, 2)));
        LiveDateChooseActivity choose = Robolectric.buildActivity(LiveDateChooseActivity.class, intent).setup().get();
        View root = choose.getWindow().getDecorView();
        // the week in order, Monday first, above the save button
        ViewGroup rows = choose.findViewById(R.id.container_root);
        assertTrue("Monday first", ScreenRig.withText(rows.getChildAt(0), "周一") != null);
        assertEquals(R.id.btn_save, rows.getChildAt(rows.getChildCount() - 1).getId());

        View friday = ScreenRig.withText(root, "周五");
        while (friday.getId() != R.id.date_root) {
            friday = (View) friday.getParent();
        }
        friday.performClick();
        choose.findViewById(R.id.btn_save).performClick();

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(Arrays.asList(0, 2, 4),
                shadowOf(choose).getResultIntent().getIntegerArrayListExtra(LiveDateChooseActivity.EXTRA_DATE_LIST));
    }
}
