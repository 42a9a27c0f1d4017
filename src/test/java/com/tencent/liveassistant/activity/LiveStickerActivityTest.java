/*
 * Adds one sticker on the sticker screen, saves it, and checks that a fresh instance of the screen
 * loads it back. The screen opens from the signed-in home screen that ScreenRig provides. The
 * collection's child count is always read through stickers(), so pending main-looper work lands
 * before counting. Saving must toast success, finish the screen with RESULT_OK, and leave one more
 * sticker than at the start when the screen is built again from the same intent.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The sticker screen as the live room opens it: a sticker added from the panel and saved is
 * stored, and shown again when the screen opens next.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStickerActivityTest {

    /**
     * Runs once after every test in the class, so the next test class does not find this class's
     * app process still up.
     */
    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /**
     * Idles the main looper first, so children the screen adds in posted work are counted.
     */
    private static ViewGroup stickers(final Activity screen) throws Exception {
        ScreenRig.idle();
        return screen.findViewById(R.id.sticker_collection);
    }

    @Test
    public void addedStickerIsSavedAndShownNextTime() throws Exception {
        MainActivity home = ScreenRig.signedInHome();
        Intent open = new Intent(home, LiveStickerActivity.class);
        LiveStickerActivity screen = Robolectric.buildActivity(LiveStickerActivity.class, open).setup().get();
        // The starting count is the baseline, so the test holds however many stickers the account
        // already has.
        int before = stickers(screen).getChildCount();

        screen.findViewById(R.id.sticker_add).performClick();
        // Searched by type under the decor view, which covers the whole window and not only the
        // activity's content view.
        RecyclerView list = ScreenRig.find(screen.getWindow().getDecorView(), RecyclerView.class);
        // Lets the list lay out its rows; before that, getChildAt(0) can be null.
        ScreenRig.idle();
        list.getChildAt(0).performClick();
        assertEquals(before + 1, stickers(screen).getChildCount());
        screen.findViewById(R.id.sticker_save).performClick();
        // The save may finish off the main thread, so the toast is awaited before the assertions
        // read it.
        ScreenRig.await(ScreenRig.toastIs("保存成功"));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("保存成功"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Built from the same intent as the first screen, so only the stored stickers can change
        // the count. For example, 2 stickers before gives 3 here, and the wait allows for a load
        // that arrives late.
        final LiveStickerActivity again = Robolectric.buildActivity(LiveStickerActivity.class, open).setup().get();
        final int saved = before + 1;
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return stickers(again).getChildCount() == saved;
            }
        });
        assertEquals(saved, stickers(again).getChildCount());
    }
}
