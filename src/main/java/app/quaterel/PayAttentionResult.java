package app.quaterel;

/**
 * The server's answer to a follow: code 0 is success, otherwise message may say why.
 */
public class PayAttentionResult {
    public final int code;
    public final String message;

    public PayAttentionResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PayAttentionResult{code=" + code + ", message=" + message + "}";
    }
}
