package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.common.CommonManager;

import freeflow.FreeFlowException;
import freeflow.FreeFlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import standin.Replies;

/**
 * The free-flow query (is this card a free-flow card?) through the free-flow SDK that FreeFlowManager
 * starts: the SDK's start-up check refuses its licence, so the SDK does not start and the query fails
 * as for an SDK that isn't ready, whatever the replies folder's "kingcard.order" says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MianLiuRepositoryImplTest {

    @Test
    public void aMarkedCardIsRefusedByTheSdkThatDidNotStart() throws Exception {
        File replies = Files.createTempDirectory("replies").toFile();
        System.setProperty(Replies.SETTING, replies.getPath());
        Files.write(new File(replies, "kingcard.order").toPath(),
                "{\"13800000001\": {\"ordered\": true}}".getBytes("UTF-8"));
        CommonManager.getInstance().init(RuntimeEnvironment.getApplication());
        FreeFlowManager manager = FreeFlowManager.Companion.getInstance();
        // an earlier test of this run may have made the start already (its code is then set)
        boolean tried = !manager.getKcCode().isEmpty();
        manager.initialize("code", "key", false, null);
        for (int i = 0; i < 500 && !tried; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FreeFlowManager")) {
                tried |= item.msg.startsWith("init tmdaulsdk result:");
            }
            Thread.sleep(20);
        }
        assertTrue(tried);
        assertFalse(manager.getInitialized().get());

        try {
            new MianLiuRepositoryImpl().queryNetStatus(1000L, "460011234567890", "13800000001").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            FreeFlowException error = (FreeFlowException) e.getCause();
            assertEquals(-1, error.getErrCode());
            assertEquals("sdk not init", error.getErrMsg());
        }
    }
}
