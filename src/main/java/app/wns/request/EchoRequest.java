/*
 * Echo request whose body is a zero-filled byte array of the requested size. Success and failure
 * are only logged; no listener is called.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.util.Logger;

public class EchoRequest extends BaseRequest {
    private static final String TAG = "EchoRequest";
    /**
     * The 128 default is always replaced by the constructor argument.
     */
    private int bufferSize = 128;

    public EchoRequest(long uin, int bufSize) {
        super(uin);
        setCommand(WnsCommands.ECHO);
        this.bufferSize = bufSize;
    }

    @Override
    byte[] buildBusiData() {
        Logger.i(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "EchoRequest buildBusiData mBufSize = " + this.bufferSize);
        // A negative size makes new byte[] throw NegativeArraySizeException. A size of 0 sends an
        // empty body.
        return new byte[this.bufferSize];
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.e(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "EchoRequest Failed errCode = " + errCode);
    }

    @Override
    void handleResponse(QmfDownstream mDown) {
        Logger.i(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "EchoRequest success");
    }
}
