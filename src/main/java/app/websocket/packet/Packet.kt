/*
 * Converts between Packet objects and the server's binary frame. The frame has an 18-byte header
 * holding the total length, header length, version 1, op, seq and two reserved fields, followed by
 * an optional JceStruct body. The secondary constructor gives each outgoing packet a number from a
 * shared counter. setMsg appends body messages, and encodePacket serializes only the first of them
 * through PacketUtil. decode checks a received frame's header and then, by op, has PacketUtil
 * parse the body into raw messages or the matching acknowledgement.
 */
package app.websocket.packet

import app.util.SinkLogger
import app.websocket.constant.WsConst
import com.qq.taf.jce.JceStruct

/**
 * 有服务器二进制协议转化而来的对象
 *
 */

class Packet(
    //总包长
    var revPacklen: Int,
    //操作码
    var op: Int,
    //发包时填写，用于异步通信的对应
    var seq: Int,
    // 保留字段
    var rev1: Int,
    // 保留字段
    var rev2: Int,
    // op消息
    var msgList: MutableList<Any>
) {
    /**
     * Takes the current nextSeq and then increments it, so packets built one after another in one
     * thread get 233, 234 and so on.
     */
    constructor(op: Int) : this(0, op, nextSeq++, 0, 0, ArrayList())

    /**
     * Returns this Packet through apply so calls can be chained; encodePacket only ever reads the
     * first message added.
     */
    fun <T : JceStruct> setMsg(msg: T) = apply {
        msgList.add(msg)
    }

    fun encodePacket(): ByteArray? {
        val seq = seq
        // Only index 0 can be the body, and only if it is a JceStruct; in any other case the
        // packet is header only.
        val body: JceStruct? = if (msgList.size > 0 && msgList[0] is JceStruct) msgList[0] as JceStruct else null

        val bodyByteArray: ByteArray? = body?.let { PacketUtil.encodeMsg(it) }
        // A body that exists but fails to encode aborts the whole packet instead of falling back
        // to a header-only frame.
        if (body != null && bodyByteArray == null) {
            SinkLogger.error(TAG, "create body fail at encodeOpMsg")
            return null
        }

        // Equal to HEADER_SIZE, the minimum header length that decode accepts.
        val headSize = 18;
        val bodySize = bodyByteArray?.size ?: 0
        // Example: a 30-byte body gives length 48, which is written into the first 4 bytes; with
        // no body the length is 18.
        val length = headSize + bodySize

        // An allocation failure is caught and reported as null instead of being thrown to the
        // caller.
        val packet = try {
            ByteArray(length)
        } catch (e: OutOfMemoryError) {
            SinkLogger.error(TAG, "encodePacket e:${e}")
            return null
        }
        //first 4 bytes are length of the packet
        PacketUtil.writeInt(packet, length, 0, 4)
        //next  2 bytes are length of header
        PacketUtil.writeInt(packet, headSize, 4, 2)
        //next  2 bytes are protocol version number
        PacketUtil.writeInt(packet, 1, 6, 2)
        //next  2 bytes are operation number
        PacketUtil.writeInt(packet, op, 8, 2)
        //next  4 bytes are req seqNum
        PacketUtil.writeInt(packet, seq, 10, 4)
        //next  2 bytes rev
        PacketUtil.writeInt(packet, 0, 14, 2)
        // This object's rev1 and rev2 are not read here; both reserved slots are written as zero.
        PacketUtil.writeInt(packet, 0, 16, 2)
        if (bodyByteArray != null) {
            // The body is copied directly after the header, starting at offset 18.
            System.arraycopy(bodyByteArray, 0, packet, 18, bodyByteArray.size)
        }
        return packet
    }

    override fun toString(): String {
        return "Packet(revPacklen=$revPacklen, op=$op, seq=$seq, rev1=$rev1, rev2=$rev2, msgList.size=${msgList.size}})"
    }

    companion object {
        private const val TAG = "QgWebSocket.Packet"
        @Volatile
        private var nextSeq = 233
        private const val HEADER_SIZE = 18
        /**
         * Parses one complete frame and returns null on a short buffer, a bad header length, a
         * version other than 1, or a failed body copy.
         */
        fun decode(buf: ByteArray): Packet? {
            if (buf.size < HEADER_SIZE) {
                SinkLogger.error(TAG, "create packet too short size=${buf.size}")
                return null
            }
            val packetLen = PacketUtil.readInt(buf, 0, 4)
            val headerLen = PacketUtil.readInt(buf, 4, 2)
            // The header must cover the fixed fields and fit inside buf; a longer header is
            // accepted, and its extra bytes are skipped because the body starts at headerLen.
            if (headerLen < HEADER_SIZE || headerLen > buf.size) {
                SinkLogger.error(TAG, "create invalid headerLen=${headerLen}, size=${buf.size}")
                return null
            }
            val packetV = PacketUtil.readInt(buf, 6, 2)
            // only protocol version 1 is supported
            if (packetV != 1) {
                SinkLogger.error(TAG, "create version not match packetV=${packetV}, localV=1")
                return null
            }

            val op = PacketUtil.readInt(buf, 8, 2)
            val seq = PacketUtil.readInt(buf, 10, 4)
            val rev1 = PacketUtil.readInt(buf, 14, 2)
            val rev2 = PacketUtil.readInt(buf, 16, 2)

            // bodyLen only decides whether a body is copied, and the copy runs from headerLen to
            // the end of buf. Example: packetLen 40 and headerLen 18 give bodyLen 22, which for a
            // 40-byte buf yields a 22-byte body.
            val bodyLen = packetLen - headerLen
            val array = try {
                if (bodyLen > 0) buf.copyOfRange(headerLen, buf.size) else ByteArray(0)
            } catch (e: Throwable) {
                SinkLogger.error(TAG, "create body fail e=${e}")
                return null
            }
            val msgList: MutableList<Any> = arrayListOf()
            // For an op not listed here, or an ack that fails to decode, msgList stays empty, but
            // the packet is still returned.
            when (op) {
                WsConst.PacketOp.OP_RAWMSG.code -> {
                    msgList.addAll(PacketUtil.decodeRawMsgs(array))
                }
                WsConst.PacketOp.OP_HEART_BEAT_ACK.code -> {
                    val ack = PacketUtil.decodeHeartbeatAck(array)
                    if (ack != null) {
                        msgList.add(ack)
                    }

                }
                WsConst.PacketOp.OP_UPDATE_BEAT_REPORT_ACK.code -> {
                    val ack = PacketUtil.decodeBeatReportAck(array)
                    if (ack != null) {
                        msgList.add(ack)
                    }
                }
                WsConst.PacketOp.OP_UPDATE_SUBSCRIBE_ACK.code -> {
                    val ack = PacketUtil.decodeSubscribeAck(array)
                    if (ack != null) {
                        msgList.add(ack)
                    }
                }
            }
            // revPacklen keeps the length declared in the header, not buf.size.
            val packet = Packet(
                revPacklen = packetLen,
                op = op,
                seq = seq,
                rev1 = rev1,
                rev2 = rev2,
                msgList = msgList
            )
            SinkLogger.debug(TAG, "create ${packet}")
            return packet
        }
    }
}
