/*
 * Checks that QuateRelRepositoryImpl.payAttentionForAssist turns a canned reply into a
 * PayAttentionResult. WnsRig is started and given the reply for the command. The subscription
 * stores either its value or its error in a field, and WnsRig.await polls until one of the two is
 * set before the assertions run.
 */
package app.quaterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SPayAttentionForAssistRsp;
import com.tencent.wns.WnsRig;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.functions.Consumer;

/** Following an anchor from the card: the WNS reply's result and reason come back as the follow result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuateRelRepositoryImplTest {
    /**
     * Set from the subscriber callbacks, which may run on another thread, and read only after
     * await returns.
     */
    private PayAttentionResult result;
    private Throwable error;

    @AfterClass
    public static void tearDownClass() {
        // Clears the rig's canned replies so they do not reach other test classes.
        WnsRig.clear();
    }

    @Test
    public void followReplyGivesTheServersCodeAndMessage() throws Exception {
        WnsRig.start();
        SPayAttentionForAssistRsp rsp = new SPayAttentionForAssistRsp();
        // The server's result and reason, which should come back as the result's code and message.
        rsp.result = 3;
        rsp.reason = "too many follows today";
        // The command string must match the one the repository sends, or the reply is not found.
        WnsRig.reply("pgg_anchor_card_mt_svr#pay_attention_for_assist", WnsRig.replyPacket(rsp, 0, ""));

        QuateRelRepositoryImpl.getInstance().payAttentionForAssist(9L).subscribe(new Consumer<PayAttentionResult>() {
            @Override
            public void accept(PayAttentionResult r) {
                result = r;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                error = t;
            }
        });
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result != null || error != null;
            }
        });

        // If the call failed, the error's text becomes the assertion message.
        assertNotNull(String.valueOf(error), result);
        assertEquals(3, result.code);
        assertEquals("too many follows today", result.message);
    }
}
