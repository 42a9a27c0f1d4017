package app.wns.request;

import app.crypto.CryptorBase;
import app.crypto.LegacyCipher;
import app.jce.wup.codec.PushDataEncoder;
import app.log.Logger;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One WNS request of a session: a command, the business bytes a subclass builds, and the listener
 * that hears the answer. encode() packs it into an upstream packet (QmfUpstream sealed by the
 * subclass's cipher, framed by UpStreamPacker); the downstream that answers it comes back through
 * ResponseManager into handleResponse, a failure into handleError.
 */
public abstract class BaseRequest {
    private static final String TAG = "BaseRequest";
    private static final AtomicInteger SEQUENCE = new AtomicInteger(0);
    /** Frame version written in packet headers; 3 carries the sequence number in the header. */
    private static final char FRAME_VERSION = 3;
    private static final int FLAG_COMPRESS = 16;

    private static volatile int appId;
    private static volatile String guid = "";

    private final int seqNo = SEQUENCE.incrementAndGet();
    private long uin;
    private long headerUin;
    private String command;
    private boolean sessionChanged = true;
    private boolean needResponse = true;
    private boolean needRetry = true;
    private String serverIp;
    private int serverPort;
    private long sendTime;
    private int connectionType;
    private byte sendFlag;
    private int appType;
    private int routeType;
    private QmfDownstream downstream;
    private Object result;
    private long netCost;

    protected ResponseListener listener;
    protected int timeout = 30000;
    protected RetryInfo retryInfo;
    protected int flags;
    protected boolean needCallback;
    protected long accCost;
    protected Ticket ticket;
    protected TicketInfo ticketInfo;
    protected boolean reportEnabled;
    protected int sessionNo;
    protected String anonyId;

    public BaseRequest(long uin) {
        this.uin = uin;
        this.headerUin = uin;
    }

    public static void setAppId(int id) {
        appId = id;
    }

    public static String getGuid() {
        return guid;
    }

    public static void setGuid(String id) {
        guid = id == null ? "" : id;
    }

    abstract byte[] buildBusiData();

    abstract void handleResponse(QmfDownstream downstream);

    /** A failure goes to the listener unless a subclass handles it otherwise. */
    void handleError(int errCode, String errMsg) {
        if (listener != null) {
            listener.onError(uin, errCode, errMsg, null);
        }
    }

    /** The cipher of this request's body; packets before any key exists go the legacy way. */
    protected CryptorBase createRoute() {
        return new LegacyCipher();
    }

    /** Extra attributes sent beside the body. */
    protected void fillParams(PushDataEncoder encoder) {
    }

    /** A request with a fixed header returns it here and is sent as that header alone. */
    public byte[] buildHeader(long seq, boolean flag) {
        return null;
    }

    /** The upstream packet of this request, or null when it can't be built. */
    public byte[] encode() {
        byte[] header = buildHeader(seqNo, sessionChanged);
        if (header != null) {
            return header;
        }
        byte[] busiData = buildBusiData();
        if (busiData == null) {
            return null;
        }
        PushDataEncoder extra = new PushDataEncoder();
        extra.setEncoding("UTF-8");
        fillParams(extra);
        CryptorBase cryptor = createRoute();
        byte[] key = null;
        if (cryptor.getType() == 1 && ticket != null) {
            key = ticket.getKey();
        } else if (cryptor.getType() == 3 && ticketInfo != null) {
            key = ticketInfo.getKey();
        }
        QmfTokenInfo tokenInfo = new QmfTokenInfo();
        tokenInfo.setKey(key != null ? key : new byte[0]);
        UpStreamPacker packer = new UpStreamPacker();
        packer.setName(command);
        packer.setFlags(seqNo);
        packer.setTimestamp(headerUin);
        byte[] upstream = packer.encodeUpstream(busiData, (flags & FLAG_COMPRESS) != 0, extra, retryInfo, "",
                sessionNo, sessionChanged, tokenInfo, "", "");
        if (upstream == null) {
            return null;
        }
        upstream = cryptor.encrypt(upstream);
        if (upstream == null) {
            Logger.error(TAG, "[S:" + seqNo + "] encrypt failed, cmd = " + command);
            return null;
        }
        packer.setMarker(FRAME_VERSION);
        packer.setVersion(cryptor.getType());
        packer.setTlvLength(flags);
        packer.setBusiBuff(key);
        packer.upstream = upstream;
        return packer.pack();
    }

    /** Fails the request: the session or the queue could not get it answered. */
    public void onError(int errCode, String errMsg) {
        handleError(errCode, errMsg);
    }

    /** Hands a decoded answer on: success to handleResponse, failure to handleError. */
    public void handleResponse(boolean success, byte[] busiData) {
        if (success && downstream != null) {
            if (busiData != null) {
                downstream.BusiBuff = busiData;
            }
            handleResponse(downstream);
        } else {
            handleError(downstream != null ? downstream.WnsCode : 526, downstream != null ? downstream.WnsErrorMsg : null);
        }
    }

    public void report(String key, Object result, String detail) {
        int code = 0;
        if (result instanceof Integer) {
            code = (Integer) result;
        } else if (result instanceof QmfDownstream) {
            code = ((QmfDownstream) result).WnsCode;
        }
        Logger.info(TAG, "report " + key + " uin = " + uin + ", code = " + code + ", cost = "
                + (System.currentTimeMillis() - sendTime) + ", " + detail);
    }

    public int getSeqNo() {
        return seqNo;
    }

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public void setHeaderUin(long uin) {
        this.headerUin = uin;
    }

    public String getAccount() {
        return String.valueOf(uin);
    }

    public static int getClientAppId() {
        return appId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /** The id a link-track report of this request goes under. */
    public long getReportKey() {
        return seqNo;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setResponseListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getSendTimeout() {
        return timeout;
    }

    public void setFlag(byte flag) {
        this.sendFlag = flag;
    }

    public byte getSendFlag() {
        return sendFlag;
    }

    public void setSessionId(int sessionId) {
        this.sessionNo = sessionId;
    }

    public void setSessionChanged(boolean changed) {
        this.sessionChanged = changed;
    }

    public boolean isNeedResponse() {
        return needResponse;
    }

    public void setNeedResponse(boolean needResponse) {
        this.needResponse = needResponse;
    }

    public boolean isNeedRetry() {
        return needRetry;
    }

    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    /** The transport the request went over: 1 TCP, 2 HTTP. */
    public int getProtocol() {
        return connectionType;
    }

    /** How the request's body is sealed: 0 or 4 by the D2 key, 1 or 3 by the B2 key. */
    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public QmfDownstream getDownstream() {
        return downstream;
    }

    public void setDownstream(QmfDownstream downstream) {
        this.downstream = downstream;
    }

    public boolean hasResult() {
        return result != null;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setNetCost(long netCost) {
        this.netCost = netCost;
        this.accCost = netCost;
    }
}
