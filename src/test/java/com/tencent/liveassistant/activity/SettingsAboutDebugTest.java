/*
 * Drives three flows of the settings area through real activities under Robolectric. WNS replies
 * are queued with WnsRig.reply, and the update download is served by a MockWebServer whose base
 * URL is published through the ServerSetting.SETTING system property. Each test reaches its screen
 * by clicking from a signed-in home screen with ScreenRig.open, acts by clicking views, and hands
 * ScreenRig.await a Callable condition before asserting. The server, the system property and the
 * application's environment value are state the tests share, so backToRelease resets all three
 * after every test, and the app process is ended once after the class.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.jaltalor.live.protocol.JaltaLorVerGray.SGetAssVerResp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodSetUserConfigRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.util.ApkFileHelper;
import com.tencent.wns.WnsRig;

import app.util.network.ServerSetting;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Settings (the auto-upload switch from GetUserVodConfig, a change the server refuses through
 * UpdateUserVodConfig, logout -> login), About (GetVersionUpdateInfo -> the update dialog -> its
 * download from http.server -> install) and the debug screen's environment switch (logout, then a
 * login in the test environment), each opened from the screen that opens it, after a WeChat login,
 * with the replies folder as the servers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutDebugTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server; only the
     * About test starts it.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void backToRelease() throws Exception {
        // The debug test leaves the environment at 1 in the shared application object, so it is
        // put back to 0 after every test, whatever the test did.
        LiveAssistantApplication.getInstance().setEnvironment(0);
        // Drops the About test's server address so that no later test in the run points at a
        // server that has been shut down.
        System.clearProperty(ServerSetting.SETTING);
        server.shutdown();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        // Runs once after all tests of the class and ends the process the rig set up for them.
        AppRig.endProcess();
    }

    @Test
    public void settingsShowsTheVodConfigRevertsARefusedChangeAndLogsOut() throws Exception {
        // Auto-upload is on in the queued config, so the switch can only become checked by reading
        // the get_user_config reply.
        SVodGetUserConfigRsp config = new SVodGetUserConfigRsp();
        config.is_live2vod_auto_upload = true;
        WnsRig.reply("pgg.vod_config_srf_svr.DefObj#get_user_config", AppRig.replyPacket(config, 0, ""));
        // A nonzero result code, 100500 with message "refused", answers every set_user_config
        // call, so any change of the switch is refused by the server.
        WnsRig.reply("pgg.vod_config_srf_svr.DefObj#set_user_config",
                AppRig.replyPacket(new SVodSetUserConfigRsp(), 100500, "refused"));
        // Settings is opened by clicking btn_setting on the signed-in home screen, the way a user
        // reaches it, and not by building the activity directly.
        final SettingsActivity settings = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_setting, SettingsActivity.class);
        final CompoundButton autoUpload = settings.findViewById(R.id.sb_auto_upload);
        // The config reply arrives after the screen opens, so the test waits until the switch
        // turns on before asserting.
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return autoUpload.isChecked();
            }
        });
        assertTrue("the server's setting was not shown", autoUpload.isChecked());

        // The click flips the switch off locally; after the refused reply, the test expects the
        // failure toast and the switch back on.
        autoUpload.performClick();
        ScreenRig.await(ScreenRig.toastIs("设置失败"));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("设置失败"));
        assertTrue(autoUpload.isChecked());

        // Logout is expected to finish settings, clear the account and start the login screen,
        // checked in that order below.
        settings.findViewById(R.id.container_logout).performClick();

        assertTrue(settings.isFinishing());
        assertFalse(AccountUtil.isLoggedIn());
        assertNotNull("logout did not open the login screen", AppRig.awaitStarted(LoginActivity.class));
    }

    @Test
    public void aboutShowsTheUpdateTheServerOffersAndDownloadsIt() throws Exception {
        // Prepares the process's storage, where the downloaded APK file is written.
        AppRig.processStorage();
        // The 20000 bytes are (byte)(i*13); for example, i=20 gives 260, stored as 4. Because the
        // pattern varies, a truncated or shifted download fails the byte comparison.
        final byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 13);
        }
        // Only /app.apk, the path of ver_download_url, gets the bytes; any other path gets 404, so
        // a wrong request cannot pass as the download.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/app.apk") ? new MockResponse().setBody(new Buffer().write(apk))
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The server's base URL goes into the property ServerSetting reads; backToRelease clears
        // it again.
        System.setProperty(ServerSetting.SETTING, server.url("/").toString());
        SGetAssVerResp version = new SGetAssVerResp();
        // No installed version can exceed the largest int, and the same number names the
        // downloaded file that ApkFileHelper.getApkPath checks later.
        version.gray_ver = Integer.MAX_VALUE;
        // Milliseconds are divided by 1000 to get epoch seconds, and 86400 more keeps the offer
        // valid for one day.
        version.end_time = System.currentTimeMillis() / 1000 + 86400;
        version.ver_download_url = "http://download.example/app.apk";  // the server is http.server
        version.ver_md5 = "md5";
        version.version_type = 0;
        version.title = "New version";
        version.content = "What is new";
        WnsRig.reply("pgg_ver_gray_mt_svr#get_ass_ver", AppRig.replyPacket(version, 0, ""));
        SettingsActivity settings = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_setting, SettingsActivity.class);
        AboutActivity about = ScreenRig.open(settings, R.id.container_about, AboutActivity.class);

        about.findViewById(R.id.container_update).performClick();
        // The dialog appears only after the version reply, so the wait needs a showing dialog
        // whose view tree holds the content text.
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
        // The tip under the update row is expected to read version_info_should_updated once an
        // update is offered.
        assertEquals(about.getString(R.string.version_info_should_updated),
                ((android.widget.TextView) about.findViewById(R.id.txt_update_tip)).getText().toString());

        // download: on mobile data the app asks first; the download manager fetches it from the server
        dialog.findViewById(android.R.id.button1).performClick();
        // The latest dialog is now the confirmation, shown over the update dialog, which stays
        // referenced as dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(ScreenRig.withText(confirm.getWindow().getDecorView(), "确认使用数据流量进行下载吗？"));
        confirm.findViewById(android.R.id.button1).performClick();
        // The completion text is expected in the update dialog's message view, so the wait polls
        // that view's text.
        final TextView message = dialog.findViewById(android.R.id.message);
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "下载完成".contentEquals(message.getText());
            }
        });

        assertEquals("下载完成", message.getText().toString());
        // The file at the path for version Integer.MAX_VALUE must hold exactly the bytes the
        // dispatcher served.
        assertArrayEquals(apk, Files.readAllBytes(new File(ApkFileHelper.getApkPath(Integer.MAX_VALUE)).toPath()));
        // The positive button of the update dialog is clicked again, now to install.
        dialog.findViewById(android.R.id.button1).performClick();
        Intent install;
        // Other activities may have been started before the installer, so started intents are
        // taken until one has ACTION_VIEW or none are left, which gives null.
        do {
            install = shadowOf(about.getApplication()).getNextStartedActivity();
        } while (install != null && !Intent.ACTION_VIEW.equals(install.getAction()));
        assertNotNull("no installer", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void debugScreenSwitchesTheServerEnvironment() throws Exception {
        SettingsActivity settings = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_setting, SettingsActivity.class);
        DebugActivity debug = ScreenRig.open(settings, R.id.container_debug, DebugActivity.class);

        // An entry of the test-data menu is picked before the environment switch, so the switch is
        // tested after that menu has been used.
        debug.findViewById(R.id.container_create_test_data).performClick();
        assertNotNull("no test data menu", ScreenRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建5条强提醒消息"));
        ScreenRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前播放使用正常地址").performClick();
        debug.findViewById(R.id.container_env_switch).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no environment menu", sheet);
        // The environment entry is found by its visible env_debug string.
        ScreenRig.withText(sheet.getWindow().getDecorView(), debug.getString(R.string.env_debug)).performClick();
        // ScreenRig.idle is called so that the work the click queued has run before the asserts.
        ScreenRig.idle();

        // Environment 1 is what the debug entry sets; backToRelease returns it to 0.
        assertEquals(1, LiveAssistantApplication.getInstance().getEnvironment());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(debug.getString(R.string.switch_env_debug)));
        assertTrue(debug.isFinishing());
        // the switch logs out: the home screen behind goes to login, and the account stays gone
        Intent login = AppRig.awaitStarted(LoginActivity.class);
        assertNotNull("the logout did not open the login screen", login);
        assertFalse(AccountUtil.isLoggedIn());
        // the test environment's servers are this machine's too: a new login reaches home
        assertNotNull(ScreenRig.weChatLogin(Robolectric.buildActivity(LoginActivity.class, login).setup().get()));
        assertTrue(AccountUtil.isLoggedIn());
    }
}
