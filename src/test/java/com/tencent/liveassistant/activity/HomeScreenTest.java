package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen of a signed-in streamer: its screen-live entry leads to the screen-live setup
 * (no setting guide is due without the server's setting config), with the game of the last live;
 * its camera entry hands home's model config to the camera screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void screenLiveEntryOpensTheLiveSetupWithTheLastGame() throws Exception {
        StreamerRig.startApp();
        AccountUtil.getUserProfile().lastGameId = "1104466820";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        LiveBroadcastInfoActivity setup = ScreenRig.open(home, R.id.btn_start_live, LiveBroadcastInfoActivity.class);

        assertEquals("the last live's game is not handed on",
                "1104466820", setup.getIntent().getStringExtra("KeyLatestLiveGameId"));
        home.findViewById(R.id.btn_start_live_camera).performClick();
        assertTrue("home's model config is not handed to the camera screen", AppRig.awaitStarted(LiveCameraActivity.class).hasExtra("KeyModelConfig"));
    }
}
