/*
 * Provides big-endian integer read and write helpers and wrappers around WupTool that decode
 * incoming payloads into protocol structs and encode outgoing ones. Decode and encode failures are
 * logged and turned into null or a partial list instead of being thrown. decodeRawMsgs uses
 * readInt to walk a run of length-prefixed records.
 */
package app.websocket.packet

import app.session.WupTool
import app.util.SinkLogger
import com.qq.taf.jce.JceStruct
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSEventData
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPHeartbeatAck
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPUpdateBeatReportAck
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPUpdateSubscribeAck

object PacketUtil {

    private const val TAG = "QgWebSocket.PacketUtil"

    /**
     * Reads len bytes big-endian into an Int, returning 0 if len exceeds 4 or fewer than len bytes
     * remain. The 0xff mask stops negative bytes from sign-extending; for example, bytes 0x01 0xFF
     * with len 2 give 0x01FF = 511.
     */
    fun readInt(buf: ByteArray, offset: Int, len: Int): Int {
        var value = 0
        if (len <= 4 && buf.size - offset >= len) {
            for (i in 0 until len) {
                value = value or ((buf[offset + i].toInt() and 0xff) shl (8 * (len - i - 1)))
            }
        }
        return value
    }

    /**
     * Writes the low len bytes of value big-endian, for example 511 with len 2 gives 0x01 0xFF. It
     * writes nothing and returns false if len exceeds 4 or the buffer is too short.
     */
    fun writeInt(buf: ByteArray, value: Int, offset: Int, len: Int): Boolean {
        if (len <= 4 && buf.size >= offset + len) {
            for (i in 0 until len) {
                buf[offset + i] = (0xff and (value ushr (8 * (len - i - 1)))).toByte()
            }
            return true
        }
        return false
    }

    fun decodeRawMsgs(buf: ByteArray): List<SWSEventData> {
        val list = ArrayList<SWSEventData>()
        try {
            var offset = 0
            val total = buf.size
            // Each record is a 4-byte length followed by that many bytes; for example, 00 00 00 03
            // and then 3 bytes moves offset from 0 to 4 to 7.
            while (offset < total) {
                val dataLen = readInt(buf, offset, 4)
                offset += 4
                // If a length runs past the end, copyOfRange throws, and the catch returns the
                // records decoded so far.
                val data = buf.copyOfRange(offset, offset + dataLen)
                val decode = WupTool.decodeWup(SWSEventData::class.java, data)
                list.add(decode as SWSEventData)
                offset += dataLen
            }
        } catch (e: Throwable) {
            SinkLogger.error(TAG, "decodeOpRawMsg e:$e")
        }
        return list
    }

    fun decodeBeatReportAck(buf: ByteArray): SWSOPUpdateBeatReportAck? {
        return try {
            WupTool.decodeWup(SWSOPUpdateBeatReportAck::class.java, buf)
        } catch (e: Throwable) {
            SinkLogger.error(TAG, "decodeOpUpdateBeatReportAck e:$e")
            null
        }
    }

    fun decodeSubscribeAck(buf: ByteArray): SWSOPUpdateSubscribeAck? {
        return try {
            WupTool.decodeWup(SWSOPUpdateSubscribeAck::class.java, buf)
        } catch (e: Throwable) {
            SinkLogger.error(TAG, "decodeOpUpdateSubscribeAck e:$e")
            null
        }
    }

    fun decodeHeartbeatAck(buf: ByteArray): SWSOPHeartbeatAck? {
        return try {
            WupTool.decodeWup(SWSOPHeartbeatAck::class.java, buf)
        } catch (e: Throwable) {
            SinkLogger.error(TAG, "decodeOpHeartBeatAck e:$e")
            null
        }
    }

    /**
     * Callers get null instead of an exception when encoding fails, so they must check the result
     * before sending.
     */
    fun <T : JceStruct> encodeMsg(msgObj: T): ByteArray? {
        return try {
            WupTool.encodeWup(msgObj)
        } catch (e: Throwable) {
            SinkLogger.error(TAG, "encodeOpMsg e:$e")
            null
        }
    }
}
