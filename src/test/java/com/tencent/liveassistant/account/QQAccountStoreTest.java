package com.tencent.liveassistant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import account.security.DefaultSecurityProvider;
import account.security.SecurityConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Replies;

/**
 * A QQ sign-in as far as the build holds it: the QQ Connect stand-in answers the login from the
 * replies folder, the answer becomes a QQAccount as QQLoginListener makes it, and AccountManager
 * stores it (AccountStoreImpl, encrypted in the preferences), so a fresh start restores it.
 * (QQLoginListener itself, with the site auth and the skey request, waits for the app's network
 * tasks.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QQAccountStoreTest {
    /**
     * Filled by onComplete and onError respectively; each test checks which one was set.
     */
    private Object answer;
    private UiError failure;

    @After
    public void tearDown() {
        // Clears the replies setting after every test, so a test that runs later, such as the
        // failing-login test, does not see an earlier folder.
        System.clearProperty(Replies.SETTING);
    }

    private void login(Activity activity) {
        Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext()).login(activity, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                answer = response;
            }

            @Override
            public void onError(UiError error) {
                failure = error;
            }

            @Override
            public void onCancel() {
            }
        });
        // Runs the main looper's pending tasks, so the listener's callback has already run when
        // login() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new SecurityConfig on each call; the store test calls it twice to simulate two
     * starts reading the same preferences.
     */
    private static SecurityConfig config(Application app) {
        return SecurityConfig.builder(app)
                .setSecurityProvider(new DefaultSecurityProvider(app))
                .setAuthStateProvider(new AccountStoreImpl(app))
                .build();
    }

    @Test
    public void qqLoginAnswerIsStoredAndRestored() throws Exception {
        File replies = Files.createTempDirectory("replies").toFile();
        Files.write(new File(replies, "tauth.login").toPath(),
                ("{\"ret\":0,\"openid\":\"OPENID-1\",\"access_token\":\"TOKEN-1\",\"expires_in\":7776000,"
                        + "\"pay_token\":\"PAY-1\",\"pf\":\"desktop_m_qq\",\"pfkey\":\"PFKEY-1\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(Replies.SETTING, replies.getPath());
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        login(activity);

        assertNull(failure);
        assertTrue(String.valueOf(answer), answer instanceof JSONObject);
        JSONObject json = (JSONObject) answer;
        assertEquals(0, json.getInt("ret"));
        QQAccount qqAccount = new QQAccount();
        qqAccount.openId = json.optString("openid");
        qqAccount.accessToken = json.optString("access_token");
        // expiresTime keeps the raw lifetime in seconds (7776000 s, which is 90 days); expires
        // turns it into an absolute time by adding it to the current epoch second.
        qqAccount.expiresTime = json.optLong("expires_in");
        qqAccount.expires = System.currentTimeMillis() / 1000 + json.optLong("expires_in");
        qqAccount.payToken = json.optString("pay_token");
        qqAccount.pf = json.optString("pf");
        qqAccount.pfKey = json.optString("pfkey");
        // The uid set here is checked again after the account is read back.
        qqAccount.setUid(1001L);

        // The first init plus setAccount stores the account; the second init below builds a new
        // config, and getAccount must then return the stored account.
        AccountManager.getInstance().init(config(app));
        AccountManager.getInstance().setAccount(qqAccount);
        // A new start reads the stored account back.
        AccountManager.getInstance().init(config(app));

        // The restored account must come back as a QQAccount with the openid, token, pfkey and uid
        // it was stored with.
        assertTrue(AccountManager.getInstance().getAccount() instanceof QQAccount);
        QQAccount restored = (QQAccount) AccountManager.getInstance().getAccount();
        assertEquals("OPENID-1", restored.openId);
        assertEquals("TOKEN-1", restored.accessToken);
        assertEquals("PFKEY-1", restored.pfKey);
        assertEquals(1001L, restored.getUid());
    }

    @Test
    public void qqLoginWithoutAnswerFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        login(activity);

        assertNull(answer);
        assertTrue(failure != null);
    }
}
