/*
 * Checks two tools on the debug screen. debug() signs in, opens settings and then the debug screen
 * through ScreenRig, and each test opens its tool's row from there. The strategy test picks an
 * option from the strategy sheet, types three frame rates, turns the debug switch on and confirms,
 * then reads every value back from PushPrefs. The picture test only checks that the page shows its
 * title.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;

import app.media.PushPrefs;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The debug screen's tools: the push strategy screen (the strategy picked and the frame rates
 * saved in the push settings) and the picture test page, each opened by its row on the debug
 * screen after a WeChat login.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolScreensTest {

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    private static DebugActivity debug() throws Exception {
        SettingsActivity settings = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_setting, SettingsActivity.class);
        return ScreenRig.open(settings, R.id.container_debug, DebugActivity.class);
    }

    @Test
    public void strategyScreenSavesThePickedStrategyAndTheFrameRates() throws Exception {
        StrategyActivity strategy = ScreenRig.open(debug(), R.id.container_push_strategy, StrategyActivity.class);

        // The same id names the strategy row on this screen. Tapping it opens a dialog sheet of
        // strategies.
        strategy.findViewById(R.id.container_push_strategy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no strategy menu", sheet);
        String once = strategy.getString(R.string.strategy_adjust_bitrate_once);
        // The option is found by its visible text inside the sheet's window, then tapped.
        ScreenRig.withText(sheet.getWindow().getDecorView(), once).performClick();
        // Picking the adjust-bitrate-once option stores strategy value 2.
        assertEquals(2, PushPrefs.getAdjustStrategy(strategy));
        assertEquals(once, ((TextView) strategy.findViewById(R.id.txt_push_strategy)).getText().toString());

        ((EditText) strategy.findViewById(R.id.liveFrameRate)).setText("1200");
        ((EditText) strategy.findViewById(R.id.liveFrameRateMin)).setText("600");
        ((EditText) strategy.findViewById(R.id.liveFrameRateMax)).setText("2000");
        // setting_open turns on the flag that isDebugOpen reads below. btn_ok then saves the
        // fields and closes the screen.
        strategy.findViewById(R.id.setting_open).performClick();
        strategy.findViewById(R.id.btn_ok).performClick();

        // The typed texts come back as ints, so saving parses each field.
        assertEquals(1200, PushPrefs.getLiveFrameRate(strategy));
        assertEquals(600, PushPrefs.getLiveFrameRateMin(strategy));
        assertEquals(2000, PushPrefs.getLiveFrameRateMax(strategy));
        assertTrue(PushPrefs.isDebugOpen(strategy));
        assertTrue(strategy.isFinishing());
    }

    @Test
    public void pictureTestPageOpens() throws Exception {
        PicTestActivity test = ScreenRig.open(debug(), R.id.container_pic_test, PicTestActivity.class);

        // The page is recognised by its literal title text anywhere in its window.
        assertTrue(AppRig.showsText(test.getWindow().getDecorView(), "画质评测"));
    }
}
