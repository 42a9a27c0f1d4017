/*
 * Exception carrying a numeric code from the constants below, a text and an optional tag, with its
 * message built from all three; PhotoUploader raises codes -1, -2, -3 and -5.
 */
package app.feedback.upload;

import app.util.ImageUtil;

public class UploadException extends Exception {
    public static final int CODE_SUCCESS                = 0;
    public static final int CODE_GENERATE_FILE_FAILED   = -1;
    public static final int CODE_UPLOAD_ERROR           = -2;
    public static final int CODE_UPLOAD_REJECTED        = -3;
    public static final int CODE_FILE_ERROR             = -4;
    public static final int CODE_SERVER_ERROR           = -5;
    public static final int CODE_ERROR_6                = -6;
    public static final int CODE_ERROR_7                = -7;
    public static final int CODE_ERROR_8                = -8;

    public int errCode = 0;
    public String errStr = "";
    public String tag = "";

    public ImageUtil.SampleSizeInfo detail;

    //服务端返回code需要跟errCode区分开
    public int serverErrCode = 0;

    @Override
    public String getMessage() {
        // super.getMessage() returns errStr, so the text appears twice; for example, (-3, "x")
        // gives "errCode=-3 errStr=x tag= x".
        return "errCode=" + errCode + " errStr=" + errStr + " tag=" + tag + " " + super.getMessage();
    }

    public UploadException(int errCode, String errStr, String tag) {
        super(errStr);
        this.errCode = errCode;
        this.errStr = errStr;
        this.tag = tag;
    }

    /**
     * With this constructor, tag stays empty.
     */
    public UploadException(int errCode, String errStr) {
        super(errStr);
        this.errCode = errCode;
        this.errStr = errStr;
    }
}
