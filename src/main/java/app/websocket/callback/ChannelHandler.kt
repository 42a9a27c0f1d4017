/*
 * Declares callbacks taking a client version and pairing request and response packets.
 */
package app.websocket.callback

import app.websocket.packet.Packet

interface ChannelHandler {
    fun onSequence(clientVersion: Int)
    fun bind(req: Packet, rsp: Packet)
}
