/*
 * Plays the server side of a websocket subscription and builds pushes in the binary packet form
 * the client reads. barragePush writes the header and one encoded event, and barrageServer returns
 * a listener that acks a subscribe packet and then sends that push. The first test wires a panel,
 * a loader and a canned token reply, then polls until the panel's list fills. The second test
 * feeds two packets in one message straight to PacketDispatch.
 */
package app.websocket;

import app.danmaku.TestDanmakuHost;
import app.danmaku.loader.DanmakuLoader;
import app.danmaku.loader.DanmakuLoaderRegistry;
import app.danmaku.model.VideoDanmaku;
import app.service.commands.ServiceCommands;

import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SWSGetTokenRsp;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;
import com.tencent.wns.WnsRig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSEventData;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.WupTool;
import app.websocket.callback.SenderCallback;
import app.websocket.packet.Packet;
import app.websocket.packet.PacketDispatch;
import app.websocket.packet.PacketUtil;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

/**
 * A barrage pushed by a local websocket server travels the app's path: the loader's websocket source
 * takes a token over WNS, connects (WsManager, WebSocketConnection, OkHttp), decodes the push and
 * hands it to the danmaku panel, whose list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WsManagerTest {
    /**
     * Serves the websocket upgrade and is shut down after each test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Kept so that tearDown can reset the loader taken from the registry.
     */
    private DanmakuLoader loader;

    @After
    public void tearDown() throws Exception {
        if (loader != null) {
            // Reset before shutdown, so the client stops before its server goes away.
            loader.reset();
        }
        server.shutdown();
    }

    /** A pushed packet (op 3) holding one event whose data is one barrage item. */
    static byte[] barragePush(SBarrageItem item) {
        // The event carries its data as a list of encoded items; here there is one.
        ArrayList<byte[]> items = new ArrayList<>();
        items.add(WupTool.encodeWup(item));
        byte[] event = WupTool.encodeWup(new SWSEventData("e1", 1, new ArrayList<String>(), new HashMap<String, String>(), 0L, 0L, items, 7L));
        // The header runs up to offset 18, followed by a 4-byte body length and then the body; for
        // a 100-byte event the packet is 122 bytes.
        byte[] packet = new byte[18 + 4 + event.length];
        // The total packet length, 4 bytes at offset 0; the dispatcher uses it to split messages.
        PacketUtil.INSTANCE.writeInt(packet, packet.length, 0, 4);
        // Offset 4 holds 18, the offset at which the body length starts.
        PacketUtil.INSTANCE.writeInt(packet, 18, 4, 2);
        PacketUtil.INSTANCE.writeInt(packet, 1, 6, 2);
        // Op 3 goes at offset 8, the field the listener reads to tell packets apart; the seq at
        // offset 10 stays 0.
        PacketUtil.INSTANCE.writeInt(packet, 3, 8, 2);
        // The body length goes at offset 18, and the event bytes follow from offset 22.
        PacketUtil.INSTANCE.writeInt(packet, event.length, 18, 4);
        System.arraycopy(event, 0, packet, 22, event.length);
        return packet;
    }

    /** Answers the subscribe packet with its ack, then pushes one barrage. */
    public static WebSocketListener barrageServer(final String content) {
        // The sender is "nick" and the content is the given text; the first test checks both in
        // the item it reads back.
        return barrageServer(new SBarrageItem(42L, "m1", "nick", content, 1000L, 1, 0L, new HashMap<String, String>(), 0L));
    }

    /** Answers the subscribe packet with its ack, then pushes this barrage item. */
    public static WebSocketListener barrageServer(final SBarrageItem item) {
        return new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                byte[] in = bytes.toByteArray();
                // Op is read at offset 8 (2 bytes) and seq at offset 10 (4 bytes), matching the
                // layout barragePush writes.
                int op = PacketUtil.INSTANCE.readInt(in, 8, 2);
                int seq = PacketUtil.INSTANCE.readInt(in, 10, 4);
                // Only a subscribe packet, op 1, is answered; all other packets are ignored.
                if (op == 1) {
                    // The ack repeats the subscribe's seq, and the push follows it on the same
                    // socket.
                    webSocket.send(ByteString.of(new Packet(0, 2, seq, 0, 0, new ArrayList<Object>()).encodePacket()));
                    webSocket.send(ByteString.of(barragePush(item)));
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Echoes the close so the close handshake completes and the server can shut down.
                webSocket.close(code, null);
            }
        };
    }

    @Test
    public void pushedBarrageIsDecodedAndShownInThePanelsList() throws Exception {
        // Only one response is queued, so only the first connection gets this listener.
        server.enqueue(new MockResponse().withWebSocketUpgrade(barrageServer("hello")));
        server.start();
        WnsRig.start();
        // The websocket source asks for this token through WnsRig before it connects.
        WnsRig.reply(ServiceCommands.GET_WS_TOKEN, WnsRig.replyPacket(new SWSGetTokenRsp("token", true, true), 0, ""));
        TestDanmakuHost host = TestDanmakuHost.install();
        // The socket address points at the local server.
        host.webSocketUrl = "ws://" + server.getHostName() + ":" + server.getPort() + "/sub";
        // A minimal rendering config that the panel reads from the host.
        host.config = "{\"config\":{\"0\":{\"content_rich\":{\"element_type\":3,\"gen_key\":\"Content\",\"priority\":100},"
                + "\"default_config\":{\"height\":\"20\",\"text_size\":14}}},"
                + "\"danmaku\":{\"0\":{\"1\":[{\"type\":\"content_rich\"}]}},\"holder\":{\"CommonHolder\":[1]}}";
        TestDanmakuHost.bindLayouts();
        final DanmakuPanel panel = new DanmakuPanel(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());

        // The loader is bound to the panel before load, so the items it decodes reach the panel.
        loader = DanmakuLoaderRegistry.Companion.getInstance().getOrCreateLoader(42L, "pid", 0L);
        loader.bindPanel(panel);
        loader.load(null, null);

        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the panel spreads a batch over its play period; the clock moves once the socket
                // is asked for, as the token's WNS request times out on it
                if (server.getRequestCount() > 0) {
                    // Advances the paused clock by one second on each poll, so the timed work can
                    // run.
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                }
                return panel.getDanmakuListAdapter().getItemCount() > 0;
            }
        });
        // Exactly one item, for the single push.
        assertEquals(1, panel.getDanmakuListAdapter().getItemCount());
        VideoDanmaku shown = (VideoDanmaku) panel.getDanmakuListAdapter().getDanmakuItem(0).getData();
        // The shown item's prefix and suffix carry the nick and the content that were sent.
        assertEquals("hello", shown.suffix);
        assertEquals("nick", shown.prefix);
        assertEquals(42L, shown.time);
        assertEquals(1, panel.getAllDanmakuCount());
    }

    @Test
    public void twoPacketsInOneMessageAreBothReported() {
        PacketDispatch dispatch = new PacketDispatch();
        final List<Integer> reported = new ArrayList<>();
        dispatch.setQgListener(new SenderCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onReport(int seq, long rtt, List<byte[]> replyList) {
                // Records the seq of each packet that is reported.
                reported.add(seq);
            }

            @Override
            public void onError(int code, String errMsg) {
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
        byte[] one = barragePush(new SBarrageItem(42L, "m1", "nick", "hi", 1000L, 1, 0L, new HashMap<String, String>(), 0L));
        // The same packet twice in one array; the dispatcher has to split them using the length at
        // offset 0.
        byte[] two = Arrays.copyOf(one, one.length * 2);
        System.arraycopy(one, 0, two, one.length, one.length);

        dispatch.receiveMessage(two);
        // Both packets are reported, not just the first one.
        assertEquals(2, reported.size());
    }
}
