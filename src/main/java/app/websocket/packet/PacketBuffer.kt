/*
 * Gathers bytes from a stream and hands out whole packets. write appends to a growable array,
 * checkPacketComplete reads the 4-byte length prefix to see whether a full packet is present, and
 * read removes that many bytes from the front. A caller writes, then passes any nonzero result of
 * checkPacketComplete to read. A too-small length or an allocation failure discards everything
 * buffered.
 */
package app.websocket.packet

import app.util.SinkLogger

class PacketBuffer {
    companion object {
        private const val TAG = "QgWebSocket.PacketBuffer"
        private const val BUFFER_SIZE = 8192
        private const val MIN_PACKET_SIZE = 18
    }

    private var size = 0
    private var buf = ByteArray(BUFFER_SIZE)

    private fun ensureCapacity(insertSize: Int): Boolean {
        // Doubles capacity until everything fits; for example, 8000 buffered bytes plus 500
        // incoming exceed 8192, so the array grows to 16384.
        while (size + insertSize > buf.size) {
            try {
                val bytes = buf.copyOf(buf.size * 2)
                buf = bytes
            } catch (e: OutOfMemoryError) {
                SinkLogger.error(TAG, "ensureCapacity e=${e}");
                clear()
                return false
            }
        }
        return true
    }

    fun write(bytes: ByteArray) {
        if (!ensureCapacity(bytes.size)) {
            // A failed growth has already cleared the buffer, so the incoming bytes are dropped
            // too.
            return
        }
        System.arraycopy(bytes, 0, buf, size, bytes.size)
        size += bytes.size
    }

    /**
     * 检查是否包含一个完整包的数据
     * @return 返回一个完整包的长度
     */
    fun checkPacketComplete(): Int {
        if (size < Integer.BYTES) {
            return 0
        }
        val packetLen = PacketUtil.readInt(buf, 0, 4)
        SinkLogger.debug(TAG, "checkPacketComplete packlen=${packetLen} totalSize=${size}")
        if (packetLen < MIN_PACKET_SIZE) {
            SinkLogger.error(TAG, "checkPacketComplete invalid packlen=${packetLen}")
            clear()
            return 0
        }
        // Returns 0 both when data is still incomplete and after a reset, so 0 means wait for more
        // bytes.
        return if (packetLen <= size) {
            packetLen
        } else {
            0
        }
    }

    private fun clear() {
        size = 0
    }

    /**
     * 读取指定长度的数据
     */
    fun read(readSize: Int): ByteArray? {
        if (readSize < 0 || size < readSize) {
            return null
        }
        try {
            val copy = buf.copyOfRange(0, readSize)
            // move the unread bytes to the front of the buffer
            System.arraycopy(buf, readSize, buf, 0, size - readSize)
            size -= readSize
            return copy
        } catch (e: OutOfMemoryError) {
            SinkLogger.error(TAG, "read e=${e}")
            clear()
            return null
        }
    }

}
