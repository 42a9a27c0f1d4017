/*
 * Sends echo commands through WnsClient.sendRequest and checks the three outcomes against replies
 * registered in WnsRig: a reply with code 0 yields the decoded response, a command with no reply
 * fails with WnsException code 514 once its timeout passes, and a reply with a nonzero code fails
 * with WnsRequestException carrying that code and message. send() builds the command, subscribes
 * one consumer for the response and one for the error, and polls until either field is set. The
 * rig is started before each test and cleared after the class.
 */
package com.tencent.jaltalor.component.wns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;
import com.tencent.jaltalor.live.protocol.JaltaLorDispatch.SDispatchEchoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorDispatch.SDispatchEchoRsp;
import com.tencent.wns.WnsRig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A command sent through the jaltalor WnsClient goes down the whole WNS path (WnsServiceHost ->
 * bound WnsMain -> NetworkService -> servant -> LoginManager -> session -> the connection
 * stand-in) and is answered from the replies folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WnsClientTest {
    // set on the WNS client's callback thread, read by the test's
    private volatile Object result;
    /**
     * Set by the error consumer on the client's callback thread; paired with result so the test
     * can tell which path the call took.
     */
    private volatile Throwable error;

    @Before
    public void setUp() throws Exception {
        // Starts the rig before every test; each test registers its own reply after this and
        // before calling send.
        WnsRig.start();
    }

    @AfterClass
    public static void tearDownClass() {
        WnsRig.clear();
    }

    /**
     * timeoutMs is the command's own timeout; the silent test passes 3000 so the timeout error
     * comes within the wait.
     */
    private void send(String command, int timeoutMs) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("ping", "1");
        WnsCommand<SDispatchEchoReq> cmd = WnsCommand.builder().setCommand(command).withTimeoutMs(timeoutMs).build();
        // The echo request carrying ping=1 is attached to the command through setResponse.
        cmd.setResponse(new SDispatchEchoReq(data));
        // Exactly one of the two consumers is expected to run: success stores the response taken
        // from the WnsRequest, failure stores the Throwable.
        WnsClient.getInstance().sendRequest(cmd, SDispatchEchoRsp.class).subscribe(
                new Consumer<WnsRequest<SDispatchEchoRsp>>() {
                    @Override
                    public void accept(WnsRequest<SDispatchEchoRsp> request) {
                        result = request.getResponse();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        error = throwable;
                    }
                });
        // Polls until either consumer has run; it can also return with neither set, which the
        // tests' assertions then catch.
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result != null || error != null;
            }
        });
    }

    @Test
    public void commandIsAnsweredFromTheRepliesFolder() throws Exception {
        SDispatchEchoRsp rsp = new SDispatchEchoRsp();
        rsp.data = Collections.singletonMap("pong", "2");
        // Registers a reply for the command with result code 0 and an empty message, carrying
        // pong=2 in the body.
        WnsRig.reply("dispatch#echo", WnsRig.replyPacket(rsp, 0, ""));

        send("dispatch#echo", 15000);

        // String.valueOf(error) is used as the failure message, so an unexpected error is printed.
        assertNull(String.valueOf(error), error);
        assertNotNull(result);
        assertEquals("2", ((SDispatchEchoRsp) result).data.get("pong"));
    }

    @Test
    public void commandWithoutReplyReachesTheCallersError() throws Exception {
        // No reply is registered for dispatch#silent, so only the command's 3000 ms timeout can
        // end the call.
        send("dispatch#silent", 3000);

        assertNull(result);
        assertNotNull("no error within the wait", error);
        assertTrue(String.valueOf(error), error instanceof WnsException);
        // The session's request timeout (no answer within the command's 3 s).
        assertEquals(514, ((WnsException) error).getErrorCode());
    }

    @Test
    public void businessErrorInTheReplyReachesTheCallersError() throws Exception {
        // The reply carries business code 300400 and message "refused" with an empty response
        // body.
        WnsRig.reply("dispatch#refused", WnsRig.replyPacket(new SDispatchEchoRsp(), 300400, "refused"));

        send("dispatch#refused", 15000);

        assertNull(result);
        // A nonzero code in the reply reaches the error consumer as WnsRequestException, with the
        // code and message copied from the reply packet.
        assertTrue(String.valueOf(error), error instanceof WnsRequestException);
        assertEquals(300400, ((WnsException) error).getErrorCode());
        assertEquals("refused", ((WnsException) error).getErrorMsg());
    }
}
