/*
 * Starts the app the way the launcher does and checks the first-run consent flow through
 * Robolectric. launchIntent reads the launcher entry from the manifest and checks that it names
 * SplashActivity. The first test agrees in the privacy dialog, follows the app to the login
 * screen, then starts the splash again and expects no new dialog. The second test refuses and
 * expects the process to be killed and no consent saved. The last test builds the manager startup
 * step by its name and runs it after the app has reached login.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.common.PrivacyHelper;
import com.tencent.liveassistant.startup.step.ManagerStep;
import com.tencent.liveassistant.startup.step.Step;
import com.tencent.liveassistant.startup.step.StepFactory;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The app's start as a user makes it: the manifest's Application, the launcher activity
 * (SplashActivity); on a first run the privacy dialog, whose agree button saves the consent, runs
 * the startup steps and opens the login screen, and whose refuse button ends the app; a second start
 * goes on without the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the MAIN/LAUNCHER activity in the manifest and returns
        // null when none is declared, which the next line reports.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    @Test
    public void firstRunAsksConsentThenLoginAndSecondStartSkipsTheDialog() throws Exception {
        AppRig.host();
        // The application object must be the app's own LiveAssistantApplication, with its static
        // processHelper already set during startup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LiveAssistantApplication);
        assertNotNull(LiveAssistantApplication.processHelper);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        // On a first run the dialog appears during setup(), so the latest dialog is the consent
        // dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("no privacy dialog on the first run", privacy);
        assertTrue(privacy.isShowing());
        // button2 and button1 are the platform's negative and positive dialog button ids. Their
        // texts confirm which one is refuse and which is agree.
        TextView refuse = privacy.findViewById(android.R.id.button2);
        TextView agree = privacy.findViewById(android.R.id.button1);
        assertEquals(splash.getString(R.string.privacy_cancel), refuse.getText().toString());
        assertEquals(splash.getString(R.string.privacy_agree), agree.getText().toString());

        agree.performClick();

        // The strict check reads the saved consent, which shows that agreeing stored it.
        assertTrue(PrivacyHelper.isLicenseAcceptedStrict());
        Intent next = AppRig.awaitStarted(LoginActivity.class);
        assertNotNull("agree did not open the login screen", next);
        assertTrue(splash.isFinishing());
        // Built from the captured intent, because Robolectric records the start but does not
        // perform it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_qq_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_wechat_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_phone_login).getVisibility());

        // The second start: no dialog, the login screen after the splash's wait.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // With consent already saved, this start must leave the count of shown dialogs unchanged.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // awaitStarted waits past the splash screen's delay for the login intent.
        assertNotNull("the second start did not reach the login screen", AppRig.awaitStarted(LoginActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingConsentEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);

        // button2 is the refuse button, as the first test confirms by its text.
        privacy.findViewById(android.R.id.button2).performClick();

        assertTrue(splash.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue("the process was not ended", ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(PrivacyHelper.isLicenseAcceptedStrict());
    }

    @Test
    public void managerStepIsBuiltByItsNameAndRuns() throws Exception {
        AppRig.startToLogin();
        // createStep maps the stepManager name to a new step. Both its class and its getName must
        // match that name.
        Step step = StepFactory.createStep(StepFactory.stepManager);

        assertTrue(String.valueOf(step), step instanceof ManagerStep);
        assertEquals(StepFactory.stepManager, step.getName());
        // The step must report success from execute2 once the app has reached the login screen.
        assertTrue(step.execute2());
    }
}
