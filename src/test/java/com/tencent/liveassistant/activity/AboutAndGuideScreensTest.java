/*
 * Drives the About, privacy and live-setting-guide screens through Robolectric by tapping their
 * views, then checks which page, intent or image each tap produced. Most tests start from a
 * signed-in home or the login screen, reach About through settings with about(), and read the
 * started BrowserActivity intent's url extra through pageOpenedBy. Server answers are files in the
 * WnsRig replies folder. The guide image comes from a MockWebServer that each guide test starts
 * and shuts down itself. The class teardown deletes the page-config reply, clears the
 * WebViewHelper singleton by reflection and ends the process state, so later test classes start
 * without this config.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.SettingConfig;
import com.tencent.liveassistant.databinding.PrivacySettingBinding;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.wns.WnsRig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * About's pages (the licence pages at the URLs of the server's page config, the team page, the
 * privacy settings with their rule pages) and the live setting guide (a row only with a setting
 * config; the config's guide image over HTTP), each opened by the tap that opens it, with the replies folder as the
 * servers.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndGuideScreensTest {
    /**
     * Name of the reply file that WnsRig serves for the global-config request. The first test
     * writes it and tearDownClass deletes it.
     */
    private static final String GLOBAL_CONFIG = "pgg_comm_info_svr#get_global_config";

    @AfterClass
    public static void tearDownClass() throws Exception {
        // The page config is the server's for this class only; the web helper is made anew.
        new File(WnsRig.replies(), GLOBAL_CONFIG).delete();
        // Setting the private static instance field to null makes the next
        // WebViewHelper.getInstance() build a new helper. Without this, URLs loaded from this
        // class's config would carry over into other test classes.
        Field helper = WebViewHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        AppRig.endProcess();
    }

    /**
     * Walks from the given screen to settings and then to About, the way a user does. Each
     * ScreenRig.open call is given the view to tap on the current screen and the activity class
     * that tap should lead to.
     */
    private static AboutActivity about(Activity from) throws Exception {
        SettingsActivity settings = ScreenRig.open(from, R.id.btn_setting, SettingsActivity.class);
        return ScreenRig.open(settings, R.id.container_about, AboutActivity.class);
    }

    /** Taps the view and returns the URL of the page it opened in BrowserActivity. */
    private static String pageOpenedBy(Activity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        // Robolectric only records started intents. The null check below turns a tap that opened
        // no page into a failure with a readable message.
        Intent page = AppRig.awaitStarted(BrowserActivity.class);
        assertNotNull("no page opened", page);
        return page.getStringExtra("url");
    }

    /** Clicks the link in the text, as a tap on it does. */
    private static void clickLink(TextView text) {
        // Collects every ClickableSpan over the whole length of the text. The cast only holds when
        // the TextView's text is Spanned, as linked text is.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one link is required, so links[0] is without doubt the link under test.
        assertEquals("one link in " + text.getText(), 1, links.length);
        links[0].onClick(text);
    }

    @Test
    public void licencePagesOpenAtTheUrlsOfTheServersPageConfig() throws Exception {
        // Page-config JSON with a release section. Only these three keys point at the test host,
        // so the other About rows keep their built-in addresses, as the assertions below expect.
        String pages = "{\"release\": {\"software_license\": \"https://pages.example/license.html\","
                + " \"anchor_contract\": \"https://pages.example/contract.html\","
                + " \"user_policy\": \"https://pages.example/policy.html\"}}";
        WnsRig.reply(GLOBAL_CONFIG, AppRig.replyPacket(new SGetGlobalConfigRsp(
                Collections.singletonMap("web_url_config_zs_android", new SConfigItem(9, pages))), 0, ""));
        MainActivity home = ScreenRig.signedInHome();
        // The config reaches the app after sign-in, not during it. Waiting until software_license
        // resolves to the test host keeps the About screen from reading the built-in URLs.
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WebViewHelper.getInstance().getUrl("software_license").startsWith("https://pages.example");
            }
        });
        AboutActivity about = about(home);

        assertEquals("https://pages.example/license.html", pageOpenedBy(about, R.id.txt_services1));
        // The second and third rows have no key in the served config, so their fixed addresses are
        // expected unchanged.
        assertEquals("https://m.portal.example/race-tab/infor?newsId=87171&nodownload=1&jumpapp=0",
                pageOpenedBy(about, R.id.txt_services2));
        assertEquals("https://privacy.portal.example/privacy-children.htm", pageOpenedBy(about, R.id.txt_services3));
        assertEquals("https://pages.example/contract.html", pageOpenedBy(about, R.id.container_contract_layout));
        assertEquals("https://pages.example/policy.html", pageOpenedBy(about, R.id.container_user_policy));
    }

    @Test
    public void teamPageShowsTheTeam() throws Exception {
        // About is reached from the login screen here, not from a signed-in home. No server reply
        // is written for this test.
        AboutActivity about = about(AppRig.startToLogin());

        TeamIntroductionActivity team = ScreenRig.open(about, R.id.container_team_introduce, TeamIntroductionActivity.class);

        // Both the title and the body are looked for as text anywhere in the window's view tree,
        // not by view id.
        assertTrue(AppRig.showsText(team.getWindow().getDecorView(), team.getString(R.string.title_team_introduction)));
        assertTrue(AppRig.showsText(team.getWindow().getDecorView(), team.getString(R.string.team_introduction)));
    }

    @Test
    public void privacySettingsOpenThePermissionPageAndTheRulePages() throws Exception {
        AboutActivity about = about(AppRig.startToLogin());
        PrivacySettingActivity privacy = ScreenRig.open(about, R.id.container_privacy_policy, PrivacySettingActivity.class);
        TextView cameraUsage = privacy.findViewById(R.id.camera_usage_txt);
        assertEquals(privacy.getString(R.string.camera_usage), cameraUsage.getText().toString());

        // The location row should open the system's app-details page for this app, identified by
        // the package: URI checked below.
        privacy.findViewById(R.id.location_item).performClick();
        // getNextStartedActivity takes the oldest unread started intent from the shadow
        // application, so this reads the intent the location tap produced.
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + privacy.getPackageName(), system.getDataString());

        // The camera usage text carries a single link to the camera rule page.
        clickLink(cameraUsage);
        Intent ruleIntent = AppRig.awaitStarted(PrivacyRuleActivity.class);
        assertNotNull("the camera rule did not open", ruleIntent);
        // Robolectric does not launch started intents itself, so the rule screen is built from the
        // captured intent to keep its extras.
        PrivacyRuleActivity rule = Robolectric.buildActivity(PrivacyRuleActivity.class, ruleIntent).setup().get();
        assertTrue(AppRig.showsText(rule.getWindow().getDecorView(), rule.getString(R.string.privacy_camera_title)));

        // The info text on the rule page holds a second link, which leads to the privacy guide
        // shown in BrowserActivity.
        clickLink((TextView) ScreenRig.withText(rule.getWindow().getDecorView(), rule.getString(R.string.privacy_camera_info)));
        Intent page = AppRig.awaitStarted(BrowserActivity.class);
        assertNotNull("the privacy guide did not open", page);
        assertEquals("https://m.streamsite.example/race-tab/infor?newsId=87171&nodownload=1&jumpapp=0",
                page.getStringExtra("url"));
    }

    @Test
    public void privacyBindingHoldsEachRowUnderItsOwnName() {
        // Inflates the generated binding with the application's inflater and no activity. This
        // checks that each binding field refers to the view with its matching layout id.
        PrivacySettingBinding binding = PrivacySettingBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.location_item, binding.locationItem.getId());
        assertEquals(R.id.phone_info_usage_txt, binding.phoneInfoUsageText.getId());
        assertEquals(R.id.mic_item, binding.micItem.getId());
    }

    /** The settings screen given a setting config (a settings intent, a guide image), its guide row tapped. */
    private static SettingGuideActivity guideWithImage(MainActivity home, String imageUrl) throws Exception {
        // Both config fields are set. The intent string is an intent URI whose action is the
        // system settings screen, and the guide's settings button launches it later.
        SettingConfig config = new SettingConfig();
        config.procProtectIntent = "intent:#Intent;action=android.settings.SETTINGS;end";
        config.procProtectGuideImgUrl = imageUrl;
        // The config reaches the screen as the KeySettingGuideConfig extra. With it, the live
        // setting guide row is shown; without it, the row is GONE, as the next test checks on the
        // plain settings screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(home, SettingsActivity.class).putExtra("KeySettingGuideConfig", config)).setup().get();
        return ScreenRig.open(settings, R.id.container_live_setting_guide, SettingGuideActivity.class);
    }

    @Test
    public void settingGuideRowOpensTheGuideWithTheConfigsImageAndSettingsPage() throws Exception {
        // A 6x4 PNG encoded into an okio Buffer. Its width of 6 lets the test tell the downloaded
        // bitmap apart from the bundled drawable.
        Bitmap art = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        Buffer png = new Buffer();
        art.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        MockWebServer server = new MockWebServer();
        // Exactly one response is queued: the PNG, with an image content type.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(png));
        server.start();
        // try/finally shuts the server down even when an assertion fails, so its port and thread
        // do not outlive the test.
        try {
            MainActivity home = ScreenRig.signedInHome();
            // Opened from home without any config, the settings screen must hide the guide row.
            SettingsActivity plain = ScreenRig.open(home, R.id.btn_setting, SettingsActivity.class);
            assertEquals("a guide row with no guide", View.GONE,
                    plain.findViewById(R.id.container_live_setting_guide).getVisibility());
            SettingGuideActivity guide = guideWithImage(home, server.url("/guide.png").toString());
            final ImageView image = guide.findViewById(R.id.img_guide);
            // The image loads in the background. The wait ends once the ImageView holds a bitmap
            // with the served width of 6.
            ScreenRig.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return image.getDrawable() instanceof BitmapDrawable
                            && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 6;
                }
            });

            // takeRequest returns the first recorded request, which shows the image was fetched
            // from the path in the config.
            assertEquals("/guide.png", server.takeRequest().getPath());
            assertEquals(6, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            assertTrue(AppRig.showsText(guide.getWindow().getDecorView(), "进程保护设置"));
            // The settings button fires the intent parsed from procProtectIntent. The shadow
            // application records it, so its action can be read back.
            guide.findViewById(R.id.btn_setting).performClick();
            assertEquals(Settings.ACTION_SETTINGS,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
            ((TextView) guide.findViewById(R.id.txt_next)).performClick();
            assertTrue(guide.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void settingGuideShowsItsOwnArtWhenTheImageFails() throws Exception {
        MockWebServer server = new MockWebServer();
        // A 404 makes the image load fail, so the guide should fall back to its bundled drawable.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        try {
            final ImageView image = guideWithImage(ScreenRig.signedInHome(), server.url("/guide.png").toString())
                    .findViewById(R.id.img_guide);
            // Any drawable ends the wait here, because the fallback has no bitmap width to check.
            ScreenRig.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return image.getDrawable() != null;
                }
            });

            // A count of one shows the image was requested exactly once before the fallback
            // appeared.
            assertEquals(1, server.getRequestCount());
            // getCreatedFromResId reports which drawable resource the shown drawable came from.
            assertEquals(R.drawable.img_proc_protect_guide2, shadowOf(image.getDrawable()).getCreatedFromResId());
        } finally {
            server.shutdown();
        }
    }
}
