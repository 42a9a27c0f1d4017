// Stand-in for the carrier-card (free data flow) SDK's order-check result: whether a SIM card is a
// free-flow card (a card with the carrier's free-data order), as the carrier's server answered.
package dualsim.common;

public class OrderCheckResult {
    /** 0: the server answered; otherwise the query failed (e.g. -10010: server not reachable). */
    public int code;
    /** The server's finer error code for the card, 0 when none. */
    public int simErrorCode;
    /** The card has the free-flow order. */
    public boolean ordered;
    /** How the card was identified: 0 by phone number, 1 by the current mobile network. */
    public int checkType;
    /** The order detail the server gave, null when none. */
    public String od;

    public OrderCheckResult(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "OrderCheckResult{code=" + code + ", simErrorCode=" + simErrorCode + ", ordered=" + ordered
                + ", checkType=" + checkType + ", od=" + od + "}";
    }
}
