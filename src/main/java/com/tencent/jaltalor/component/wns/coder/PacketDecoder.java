/*
 * Reads one named value out of a raw buffer with the same call sequence decodeResponse uses,
 * returning null on any exception.
 */
package com.tencent.jaltalor.component.wns.coder;

import e.h.b.a.d_2;

public class PacketDecoder {

	@SuppressWarnings("unchecked")
	public static Object decodeValue(byte[] rawBuf, String valueName, Object typicalObject, d_2 requestPacket){
		try {
			requestPacket.b("utf-8");
			requestPacket.a(rawBuf);
			return (Object)requestPacket.c(valueName, typicalObject);
		}catch (Exception e){
			return null;
		}
	}
	
}
