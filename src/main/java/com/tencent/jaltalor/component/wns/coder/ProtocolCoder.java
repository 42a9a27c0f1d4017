/*
 * Contract for coders: encodeRequest fills an outgoing packet and returns false when it cannot,
 * and decodeResponse returns the typed data or null.
 */
package com.tencent.jaltalor.component.wns.coder;

import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;

import e.h.b.a.d_2;
import e.h.b.a.f_2;

public abstract class ProtocolCoder<T> {
	
	
	public abstract boolean encodeRequest(WnsCommand wnsCommand,f_2 requestPacket);
	
	public abstract T decodeResponse(WnsRequest<T> request, d_2 responsePacket,Class<T> dataClazz);
	
	public abstract String[] getSupportedCmds();
	
}
