package app.wns.request;

/**
 * What a request queue asks of its session: send a request again, whether a sequence was written
 * out, the session's number, and a reset when the server asks for one.
 */
public interface SessionCallback {
    boolean sendRequest(BaseRequest request);

    boolean isSendDone(int seqNo);

    int getSessionId();

    void onResetSession(int errCode);
}
