package app.zenvezo;

/**
 * The answer of a wtlogin step that is not a sign-in (verify code, picture, slider, SMS, ticket):
 * its codes and the texts and bytes it carried.
 */
public class ProtocolNames extends TaskResult {
    private int retCode;
    private int type;
    private int subCode;
    private int code;
    private String name;
    private int flags;
    private int level;
    private long seq;
    private byte[] body;
    private String title;
    private String detail;
    private byte[] extra;

    public void setRetCode(int retCode) {
        this.retCode = retCode;
        setErrCode(retCode);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }
}
