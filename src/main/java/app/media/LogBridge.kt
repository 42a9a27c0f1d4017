/*
 * Adapts the LogSink interface to LiveLog by passing every tag, message and throwable straight
 * through, so the short level names and the long ones reach the same LiveLog level.
 */
package app.media

import app.util.LogSink
import java.io.File

class LogBridge : LogSink {
    override fun v(tag: String?, msg: String?) {
        LiveLog.verbose(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        LiveLog.info(tag, msg)
    }

    override fun d(tag: String?, msg: String?) {
        LiveLog.debug(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        LiveLog.warn(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        LiveLog.error(tag, msg)
    }

    /**
     * The throwable overloads use long names for verbose, info and warn but short ones for d and
     * e, so each override must match the LogSink name exactly while still picking the right
     * LiveLog level.
     */
    override fun verbose(tag: String?, msg: String?, throwable: Throwable?) {
        LiveLog.verbose(tag, msg, throwable)
    }


    override fun info(tag: String?, msg: String?, throwable: Throwable?) {
        LiveLog.info(tag, msg, throwable)
    }

    /**
     * This overload shares the short name d with the two-argument one and likewise forwards to
     * LiveLog.debug, this time with the throwable.
     */
    override fun d(tag: String?, msg: String?, throwable: Throwable?) {
        LiveLog.debug(tag, msg, throwable)
    }

    override fun warn(tag: String?, msg: String?, throwable: Throwable?) {
        LiveLog.warn(tag, msg, throwable)
    }

    override fun e(tag: String?, msg: String?, throwable: Throwable?) {
        LiveLog.error(tag, msg, throwable)
    }

    override fun getLogFile(startTime: Long, endTime: Long): File? {
        return null
    }

    override fun getLogFile(time: Long): File? {
        return null
    }

    override fun flush() {

    }
}
