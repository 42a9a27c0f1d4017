package live.push;


import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveApplyRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveEndRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveStartRsp;
import com.tencent.wns.WnsRig;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The live's other ends on this machine: the live server's answers in the replies folder (apply,
 * start, end, through the WNS stand-in) and a TCP listener on loopback for the push stand-in.
 */
public final class LiveRig {
    public static final String APPLY = "pgg_qcloud_live_on_off_svr#live_apply";
    public static final String START = "pgg_qcloud_live_on_off_svr#live_start";
    public static final String END = "pgg_qcloud_live_on_off_svr#live_end";

    private static ServerSocket server;
    /** The pushes the listener has taken, ended with it (a push an earlier test left running). */
    private static final List<Socket> pushes = new CopyOnWriteArrayList<>();
    /** Bytes the pusher has written to the listener. */
    public static final AtomicLong received = new AtomicLong();

    private LiveRig() {
    }

    /**
     * Answers apply (room pid-1, pushing to the listener), start and end. With breakPush the
     * listener takes the connection and resets it at once.
     */
    public static void server(boolean breakPush) throws IOException {
        server(breakPush, new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    /** As server(breakPush), the listener at the address given. */
    public static void server(boolean breakPush, InetSocketAddress at) throws IOException {
        String pushUrl = listen(breakPush, at);
        long expire = System.currentTimeMillis() / 1000 + 3600;
        WnsRig.reply(APPLY, WnsRig.replyPacket(new SLiveApplyRsp("pid-1", "sid-1", pushUrl, "", 3600, expire), 0, ""));
        SLiveStartRsp start = new SLiveStartRsp();
        start.share_title = "come and watch";
        WnsRig.reply(START, WnsRig.replyPacket(start, 0, ""));
        WnsRig.reply(END, WnsRig.replyPacket(new SLiveEndRsp(""), 0, ""));
    }

    /** The apply request refused by the server with this code and message. */
    public static void refuseApply(int code, String msg) throws IOException {
        WnsRig.reply(APPLY, WnsRig.replyPacket(new SLiveApplyRsp(), code, msg));
    }

    /** The listener resets the push's connection, as a server that drops it does. */
    public static void breakPush() throws IOException {
        for (Socket push : pushes) {
            push.setSoLinger(true, 0);
            push.close();
        }
    }

    private static String listen(final boolean breakPush, InetSocketAddress at) throws IOException {
        close();
        received.set(0);
        final ServerSocket s = new ServerSocket(at.getPort(), 5, at.getAddress());
        server = s;
        Thread t = new Thread("push-listener") {
            @Override
            public void run() {
                while (!s.isClosed()) {
                    try (Socket c = s.accept()) {
                        pushes.add(c);
                        if (breakPush) {
                            c.setSoLinger(true, 0);
                            continue;
                        }
                        InputStream in = c.getInputStream();
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            received.addAndGet(n);
                        }
                    } catch (IOException e) {
                        // closed
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
        return "rtmp://" + s.getInetAddress().getHostAddress() + ":" + s.getLocalPort() + "/live/test";
    }

    public static void close() throws IOException {
        if (server != null) {
            server.close();
            server = null;
        }
        for (Socket push : pushes) {
            push.close();
        }
        pushes.clear();
    }
}
