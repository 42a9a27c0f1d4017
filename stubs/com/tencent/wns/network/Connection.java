// Stand-in for the WNS SDK's com.tencent.wns.network.Connection, the socket under a WNS session.
// There is no WNS server: the server is the replies folder on this machine (standin.Replies,
// README "Replies folder"). With no folder set the server can't be reached (connect fails). A
// frame sent on a connected session is read as a server reads it (header, clear body, QmfUpstream)
// and answered with the reply file of its command: the business command of a WUP request
// ("module#method") first, else the WNS command ("wns.handshake", ...). The reply file's bytes go
// back as the BusiBuff of a QmfDownstream with the request's sequence number. A command without a
// reply file gets no answer, and its send times out as with an unreachable server.
package com.tencent.wns.network;

import android.os.Handler;
import android.os.HandlerThread;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfUpstream;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import standin.Replies;

public abstract class Connection {
    /** Send timed out: no answer within the send timeout. */
    public static final int REASON_READ_TIMEOUT = 515;
    /** Connect failed: the server (the replies folder) can't be reached. */
    public static final int CONNECT_FAILED = 516;

    private static final byte[] MAGIC = {'w', 'n', 's', 0};
    private static final int FLAG_PING = 256;

    private final ConnectionCallback callback;
    private final Set<Integer> sent = Collections.synchronizedSet(new HashSet<Integer>());
    private HandlerThread thread;
    private volatile Handler handler;
    private volatile boolean connected;
    private String serverIp;
    private int serverPort;

    protected Connection(ConnectionCallback callback) {
        this.callback = callback;
    }

    public abstract int getConnectionType();

    public boolean start() {
        thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
    }

    public boolean stop() {
        connected = false;
        if (thread != null) {
            thread.quitSafely();
        }
        handler = null;
        return true;
    }

    /** Runs the message on the connection's thread, where the session handles it. */
    public boolean PostMessage(final int msg, final Object obj, final int param, final ConnectionCallback target) {
        Handler h = handler;
        if (h == null) {
            return false;
        }
        return h.post(new Runnable() {
            @Override
            public void run() {
                target.onEvent(msg, obj, param);
            }
        });
    }

    public boolean connect(String ip, int port, String proxyIp, int proxyPort, int timeout, int flag) {
        if (Replies.folder() == null) {
            callback.onConnect(false, CONNECT_FAILED);
            return false;
        }
        serverIp = ip;
        serverPort = port;
        connected = true;
        callback.onConnect(true, 0);
        return true;
    }

    public boolean disconnect() {
        if (connected) {
            connected = false;
            callback.onDisconnect();
        }
        return true;
    }

    public boolean SendData(final byte[] data, final int seqNo, final int timeout, int flag) {
        final Handler h = handler;
        if (h == null || !connected) {
            return false;
        }
        sent.add(seqNo);
        final byte[] reply = answer(data);
        if (reply != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecv(reply);
                }
            });
        } else {
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback.containsRequest(seqNo)) {
                        callback.onTimeOut(seqNo, REASON_READ_TIMEOUT);
                    }
                }
            }, Math.max(timeout, 0));
        }
        return true;
    }

    public void wakeUp() {
    }

    public boolean isSendDone(int seqNo) {
        return sent.contains(seqNo);
    }

    public String getServerIP() {
        return serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    /** The downstream frame answering this upstream frame, or null when there is no reply for it. */
    private static byte[] answer(byte[] frame) {
        try {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(frame));
            byte[] magic = new byte[4];
            in.readFully(magic);
            if (!java.util.Arrays.equals(magic, MAGIC)) {
                return null;
            }
            int length = in.readInt();
            int version = in.readUnsignedByte();
            int encType = in.readUnsignedByte();
            int flags = in.readInt();
            in.readInt();
            long uin = in.readLong();
            in.skipBytes(in.readUnsignedShort());
            int headerSeq = 0;
            if (version == 2) {
                in.readInt();
            } else if (version == 3 || version == 4) {
                in.readInt();
                headerSeq = in.readInt();
            }
            // bodies sealed with a session key (types 1 and 3) can't be read here
            if ((flags & FLAG_PING) != 0 || (encType != 0 && encType != 2)) {
                return null;
            }
            int consumed = frame.length - in.available();
            byte[] body = java.util.Arrays.copyOfRange(frame, consumed, Math.min(frame.length, Math.max(length, consumed)));
            JceInputStream jce = new JceInputStream(body);
            jce.setServerEncoding("UTF-8");
            QmfUpstream up = new QmfUpstream();
            up.readFrom(jce);
            // the request's sequence number travels in the upstream's Flag field
            int seq = up.Flag;
            String serviceCmd = up.ServiceCmd;
            byte[] busiBuff = up.BusiBuff;
            byte[] reply = null;
            String command = BusinessCommand.of(busiBuff);
            if (command != null) {
                reply = Replies.read(command);
            }
            if (reply == null) {
                command = serviceCmd;
                reply = Replies.read(serviceCmd);
            }
            if (reply == null) {
                return null;
            }
            return downstream(version, uin, seq != 0 ? seq : headerSeq, serviceCmd, reply);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] downstream(int version, long uin, int seq, String serviceCmd, byte[] reply) throws IOException {
        QmfDownstream down = new QmfDownstream();
        down.Seq = seq;
        down.Uin = uin;
        down.ServiceCmd = serviceCmd;
        down.WnsCode = 0;
        down.BizCode = 0;
        down.BusiBuff = reply;
        JceOutputStream extra = new JceOutputStream();
        extra.write(new HashMap<String, byte[]>(), 0);
        down.Extra = extra.toByteArray();
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        down.writeTo(out);
        byte[] body = out.toByteArray();

        int frameVersion = version == 2 || version == 4 ? version : 3;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(bytes);
        head.write(MAGIC);
        head.writeInt(0);
        head.writeByte(frameVersion);
        head.writeByte(0);
        head.writeInt(0);
        head.writeInt(0);
        head.writeLong(uin);
        head.writeShort(0);
        head.writeInt(0);
        if (frameVersion != 2) {
            head.writeInt(seq);
        }
        head.write(body);
        byte[] frame = bytes.toByteArray();
        int total = frame.length;
        frame[4] = (byte) (total >>> 24);
        frame[5] = (byte) (total >>> 16);
        frame[6] = (byte) (total >>> 8);
        frame[7] = (byte) total;
        return frame;
    }
}
