/*
 * Maps the MCC+MNC string Android reports for a network or SIM to one of a few operators.
 */
package app.wns.base.util.network;

/**
 * The mobile operator of a SIM or network, read from its MCC+MNC.
 */
public enum ServiceProvider {
    NONE, CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, UNKNOWN;

    /**
     * Null or empty input gives NONE, and any other unlisted code gives UNKNOWN. The split matters
     * because NetworkUtil.getOperator falls back to the SIM only on NONE.
     */
    static ServiceProvider fromOperator(String mccMnc) {
        if (mccMnc == null || mccMnc.isEmpty()) {
            return NONE;
        }
        switch (mccMnc) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CHINA_TELECOM;
            default:
                return UNKNOWN;
        }
    }
}
