/*
 * Carries the outcome of a gift purchase as an event named by one of three enum constants. Callers
 * attach the request, response, combo-end flag and error details through setters after
 * construction.
 */
package app.gift.combo.event;

import app.gift.request.GiftBuyReq;
import app.gift.response.GiftBuyResponse;

/**
 * 购买礼物的结果：成功、失败或余额不足
 */
public class BuyEvent extends BaseGiftEvent {

    public enum GiftBuyEventType {
        BUY_SUCCESS("buy_success"),
        BUY_FAIL("buy_fail"),
        CHECK_BALANCE_NOT_ENOUGH("check_balance_not_enough");

        private final String eventName;

        GiftBuyEventType(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }

    private GiftBuyReq buyReq;
    private GiftBuyResponse buyResp;
    private boolean comboEnd;
    private int errorCode;
    /**
     * Starts empty so getErrorMsg returns non-null until a caller passes null.
     */
    private String errorMsg = "";

    public BuyEvent(GiftBuyEventType type) {
        // Only the enum's string is stored, so the type is later recovered by comparing names.
        setEventName(type.getEventName());
    }

    public boolean isSuccess() {
        // BUY_FAIL and CHECK_BALANCE_NOT_ENOUGH events both return false here.
        return GiftBuyEventType.BUY_SUCCESS.getEventName().equals(getEventName());
    }

    public GiftBuyReq getBuyReq() {
        return buyReq;
    }

    public void setBuyReq(GiftBuyReq buyReq) {
        this.buyReq = buyReq;
    }

    public GiftBuyResponse getBuyResp() {
        return buyResp;
    }

    public void setBuyResp(GiftBuyResponse buyResp) {
        this.buyResp = buyResp;
    }

    /** 本次购买是连击的最后一下 */
    public boolean isComboEnd() {
        return comboEnd;
    }

    public void setComboEnd(boolean comboEnd) {
        this.comboEnd = comboEnd;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // Leaves out buyResp and errorMsg. An unset buyReq prints as null.
        return "BuyEvent(eventName=" + getEventName() + ", errorCode=" + errorCode + ", " + buyReq + ")";
    }
}
