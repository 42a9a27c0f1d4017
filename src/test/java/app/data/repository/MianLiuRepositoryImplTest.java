package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.common.CommonManager;

import com.tencent.qgame.component.common.data.Entity.FlowCardInfo;

import freeflow.FreeFlowException;
import freeflow.FreeFlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import standin.Replies;

/**
 * The free-flow query (is this card a free-flow card?) through the free-flow SDK started by
 * FreeFlowManager, answered by the SDK stand-in from the replies folder's "kingcard.order".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MianLiuRepositoryImplTest {
    private static final String IMSI = "460011234567890";
    private File replies;

    @Before
    public void setUp() throws Exception {
        replies = Files.createTempDirectory("replies").toFile();
        System.setProperty(Replies.SETTING, replies.getPath());
        CommonManager.getInstance().init(RuntimeEnvironment.getApplication());
        FreeFlowManager manager = FreeFlowManager.Companion.getInstance();
        manager.initialize("code", "key", false, null);
        for (int i = 0; i < 100 && !manager.getInitialized().get(); i++) {
            Thread.sleep(20);
        }
        assertTrue(manager.getInitialized().get());
    }

    private void writeOrders(String json) throws Exception {
        Files.write(new File(replies, "kingcard.order").toPath(), json.getBytes("UTF-8"));
    }

    @Test
    public void markedCardIsFreeFlowOtherIsNot() throws Exception {
        writeOrders("{\"13800000001\": {\"ordered\": true}, \"13800000003\": {\"ordered\": false}}");
        MianLiuRepositoryImpl repository = new MianLiuRepositoryImpl();

        FlowCardInfo marked = repository.queryNetStatus(1000L, IMSI, "13800000001").blockingFirst();
        assertTrue(marked.isMianLiu);
        assertTrue(marked.isCardCheckPass);
        assertEquals("13800000001", marked.actionText);
        assertEquals(IMSI, marked.tipText);
        assertEquals(1000L, marked.expireTime);

        FlowCardInfo other = repository.queryNetStatus(1000L, IMSI, "13800000002").blockingFirst();
        assertFalse(other.isMianLiu);
        assertFalse(other.isCardCheckPass);
    }

    @Test
    public void unreachableServerFailsWithTheSdkCode() {
        try {
            new MianLiuRepositoryImpl().queryNetStatus(1000L, IMSI, "13800000001").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            FreeFlowException error = (FreeFlowException) e.getCause();
            assertEquals(-10010, error.getErrCode());
            // no device id from an SDK that never reached its server
            assertEquals("", error.getExtra());
        }
    }

    @Test
    public void serverErrorOfACardIsReportedWithItsSubCode() throws Exception {
        writeOrders("{\"13800000001\": {\"code\": -20003, \"simErrorCode\": 7, \"od\": \"t1\"}}");
        try {
            new MianLiuRepositoryImpl().queryNetStatus(1000L, IMSI, "13800000001").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            FreeFlowException error = (FreeFlowException) e.getCause();
            assertEquals(-20003, error.getErrCode());
            assertEquals(7, error.getSubCode());
            assertEquals("t1", error.getTraceId());
        }
    }
}
