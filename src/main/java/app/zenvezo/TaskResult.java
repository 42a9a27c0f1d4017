/*
 * Base result carrying an integer error code; subclasses add their payload.
 */
package app.zenvezo;

public class TaskResult {

    private int errCode;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
