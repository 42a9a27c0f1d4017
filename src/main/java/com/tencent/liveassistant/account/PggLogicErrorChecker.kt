/*
 * Decides whether a server error code means the user must be logged out. isNeedLogout compares the
 * code against a fixed set of eight constants and returns true, logging a warning, on any match.
 * Every other code, including zero or negative values, returns false with nothing logged.
 */
package com.tencent.liveassistant.account

import app.media.LiveLog

object PggLogicErrorChecker {

    private const val TAG = "PggLogicErrorChecker"

    private const val ERROR_TICKET_EXPIRED = 301601
    private const val ERROR_TICKET_INVALID = 301602
    private const val ERROR_TICKET_REVOKED = 301603
    private const val ERROR_TICKET_MISMATCH = 301604
    private const val ERROR_TICKET_LOCKED = 301605
    private const val ERROR_FORCE_LOGOUT = 301607
    private const val ERROR_ACCOUNT_FROZEN = 301617
    private const val ERROR_ACCOUNT_BANNED = 301618

    /**
     * The check keeps no state between calls, so the same code always gives the same answer.
     */
    fun isNeedLogout(errorCode: Int): Boolean {

        if ((errorCode == ERROR_TICKET_EXPIRED)
                || (errorCode == ERROR_TICKET_INVALID)
                || (errorCode == ERROR_TICKET_REVOKED)
                || (errorCode == ERROR_TICKET_MISMATCH)
                || (errorCode == ERROR_TICKET_LOCKED)
                || errorCode == ERROR_FORCE_LOGOUT
                || errorCode == ERROR_ACCOUNT_FROZEN
                || errorCode == ERROR_ACCOUNT_BANNED) {
            LiveLog.warn(TAG, "isNeedLogout == true, errorCode = $errorCode")
            return true
        }

        return false
    }
}
