package app.zenvezo;

/**
 * The answer of a wtlogin key request: the command, the key's name and bytes, its signature and
 * the keys that came with it.
 */
public class KeyMessage extends TaskResult {
    private int cmd;
    private String keyName;
    private byte[] keyData;
    private byte[] sigData;
    private long seq;
    private byte[][] keys;

    public void setRet(int ret) {
        setErrCode(ret);
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }

    public void setSigData(byte[] sigData) {
        this.sigData = sigData;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setKeys(byte[][] keys) {
        this.keys = keys;
    }
}
