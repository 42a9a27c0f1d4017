package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSEventData;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.session.WupTool;
import app.websocket.callback.SenderCallback;
import app.websocket.packet.Packet;
import app.websocket.packet.PacketUtil;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WsManagerTest {
    private final MockWebServer server = new MockWebServer();
    private WsManager manager;

    @After
    public void tearDown() throws Exception {
        if (manager != null) {
            manager.destroy();
        }
        server.shutdown();
    }

    /** A pushed packet (op 3) holding one event whose data is one barrage item. */
    static byte[] barragePush(String content) {
        ArrayList<byte[]> items = new ArrayList<>();
        items.add(WupTool.encodeWup(new SBarrageItem(42L, "m1", "nick", content, 1000L, 1, 0L, new HashMap<String, String>(), 0L)));
        byte[] event = WupTool.encodeWup(new SWSEventData("e1", 1, new ArrayList<String>(), new HashMap<String, String>(), 0L, 0L, items, 7L));
        byte[] packet = new byte[18 + 4 + event.length];
        PacketUtil.INSTANCE.writeInt(packet, packet.length, 0, 4);
        PacketUtil.INSTANCE.writeInt(packet, 18, 4, 2);
        PacketUtil.INSTANCE.writeInt(packet, 1, 6, 2);
        PacketUtil.INSTANCE.writeInt(packet, 3, 8, 2);
        PacketUtil.INSTANCE.writeInt(packet, event.length, 18, 4);
        System.arraycopy(event, 0, packet, 22, event.length);
        return packet;
    }

    /** Answers the subscribe packet with its ack, then pushes one barrage. */
    static WebSocketListener barrageServer(final String content) {
        return new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                byte[] in = bytes.toByteArray();
                int op = PacketUtil.INSTANCE.readInt(in, 8, 2);
                int seq = PacketUtil.INSTANCE.readInt(in, 10, 4);
                if (op == 1) {
                    webSocket.send(ByteString.of(new Packet(0, 2, seq, 0, 0, new ArrayList<Object>()).encodePacket()));
                    webSocket.send(ByteString.of(barragePush(content)));
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
            }
        };
    }

    @Test
    public void pushedBarrageIsDecodedAndReported() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(barrageServer("hello")));
        server.start();

        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch reported = new CountDownLatch(1);
        final List<Object> got = new ArrayList<>();
        manager = new WsManager();
        manager.connect("ws://" + server.getHostName() + ":" + server.getPort() + "/sub", "token", new SenderCallback() {
            @Override
            public void onStart() {
                started.countDown();
            }

            @Override
            public void onReport(int seq, long rtt, List<byte[]> replyList) {
                got.add(seq);
                got.add(WupTool.decodeWup(SBarrageItem.class, replyList.get(0)));
                reported.countDown();
            }

            @Override
            public void onError(int code, String errMsg) {
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });

        assertTrue(started.await(5, TimeUnit.SECONDS));
        assertTrue(reported.await(5, TimeUnit.SECONDS));
        assertEquals(1, got.get(0));
        SBarrageItem item = (SBarrageItem) got.get(1);
        assertEquals("hello", item.content);
        assertEquals(42L, item.uid);
    }
}
