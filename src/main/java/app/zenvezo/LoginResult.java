/*
 * Result of a login task, filled by LoginManager.onResult with the error code, message, account
 * info, A2 ticket and any verification image.
 */
package app.zenvezo;

import app.login.errors.AccountInfo;
import app.login.errors.TicketInfo;

public class LoginResult extends TaskResult {

    private TicketInfo a2Ticket;
    private AccountInfo accountInfo;
    private String extra;
    private String errMsg;
    private byte[] verifyCodeImage;

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setA2Ticket(TicketInfo a2Ticket) {
        this.a2Ticket = a2Ticket;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setVerifyCodeImage(byte[] verifyCodeImage) {
        this.verifyCodeImage = verifyCodeImage;
    }

    public TicketInfo getA2Ticket() {
        return a2Ticket;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getExtra() {
        return extra;
    }

    public byte[] getVerifyCodeImage() {
        return verifyCodeImage;
    }

    /**
     * Prints YES or N/A for the image instead of its bytes.
     */
    @Override
    public String toString() {
        return "WtLoginResult [a2Ticket=" + a2Ticket + ", accountInfo="
                + accountInfo + ", verifyCodeImage="
                + (verifyCodeImage != null ? "YES" : "N/A") + ", extra=" + extra + ", errCode=" + getErrCode() + ", errMsg=" + errMsg + "]";
    }

}
