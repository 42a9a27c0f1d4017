package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.tencent.jaltalor.live.protocol.JaltaLorVerGray.SGetAssVerResp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodSetUserConfigRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.wns.WnsRig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Settings (the auto-upload switch from GetUserVodConfig, a change the server refuses through
 * UpdateUserVodConfig, logout -> login), About (GetVersionUpdateInfo -> the update dialog) and the
 * debug screen's environment switch, each opened from the screen that opens it, after a WeChat
 * login, with the replies folder as the servers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutDebugTest {

    @After
    public void backToRelease() {
        LiveAssistantApplication.getInstance().setEnvironment(0);
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void settingsShowsTheVodConfigRevertsARefusedChangeAndLogsOut() throws Exception {
        SVodGetUserConfigRsp config = new SVodGetUserConfigRsp();
        config.is_live2vod_auto_upload = true;
        WnsRig.reply("pgg.vod_config_srf_svr.DefObj#get_user_config", AppRig.replyPacket(config, 0, ""));
        WnsRig.reply("pgg.vod_config_srf_svr.DefObj#set_user_config",
                AppRig.replyPacket(new SVodSetUserConfigRsp(), 100500, "refused"));
        final SettingsActivity settings = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_setting, SettingsActivity.class);
        final CompoundButton autoUpload = settings.findViewById(R.id.sb_auto_upload);
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return autoUpload.isChecked();
            }
        });
        assertTrue("the server's setting was not shown", autoUpload.isChecked());

        autoUpload.performClick();
        ScreenRig.await(ScreenRig.toastIs("设置失败"));

        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        assertTrue(autoUpload.isChecked());

        settings.findViewById(R.id.container_logout).performClick();

        assertTrue(settings.isFinishing());
        assertFalse(AccountUtil.isLoggedIn());
        assertNotNull("logout did not open the login screen", AppRig.awaitStarted(LoginActivity.class));
    }

    @Test
    public void aboutShowsTheUpdateTheServerOffers() throws Exception {
        SGetAssVerResp version = new SGetAssVerResp();
        version.gray_ver = Integer.MAX_VALUE;
        version.end_time = System.currentTimeMillis() / 1000 + 86400;
        version.ver_download_url = "http://download.example/app.apk";
        version.ver_md5 = "md5";
        version.version_type = 0;
        version.title = "New version";
        version.content = "What is new";
        WnsRig.reply("pgg_ver_gray_mt_svr#get_ass_ver", AppRig.replyPacket(version, 0, ""));
        SettingsActivity settings = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_setting, SettingsActivity.class);
        AboutActivity about = ScreenRig.open(settings, R.id.container_about, AboutActivity.class);

        about.findViewById(R.id.container_update).performClick();
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing()
                        && ScreenRig.withText(dialog.getWindow().getDecorView(), "What is new") != null;
            }
        });

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no update dialog", dialog);
        assertNotNull(ScreenRig.withText(dialog.getWindow().getDecorView(), "What is new"));
        assertNotNull(ScreenRig.withText(dialog.getWindow().getDecorView(), "New version"));
        assertEquals(about.getString(R.string.version_info_should_updated),
                ((android.widget.TextView) about.findViewById(R.id.txt_update_tip)).getText().toString());
    }

    @Test
    public void debugScreenSwitchesTheServerEnvironment() throws Exception {
        SettingsActivity settings = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_setting, SettingsActivity.class);
        DebugActivity debug = ScreenRig.open(settings, R.id.container_debug, DebugActivity.class);

        debug.findViewById(R.id.container_env_switch).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no environment menu", sheet);
        ScreenRig.withText(sheet.getWindow().getDecorView(), debug.getString(R.string.env_debug)).performClick();
        ScreenRig.idle();

        assertEquals(1, LiveAssistantApplication.getInstance().getEnvironment());
        assertEquals(debug.getString(R.string.switch_env_debug), ShadowToast.getTextOfLatestToast());
        assertTrue(debug.isFinishing());
    }
}
