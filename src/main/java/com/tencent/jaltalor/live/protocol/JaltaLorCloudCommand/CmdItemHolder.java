/*
 * Wraps one SCmdItem in a public mutable field so it can be passed by reference and set by the
 * callee.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class CmdItemHolder {
	public SCmdItem cmdItem;

	public CmdItemHolder() {
	}

	public CmdItemHolder(SCmdItem cmdItem) {
		this.cmdItem = cmdItem;
	}
}
