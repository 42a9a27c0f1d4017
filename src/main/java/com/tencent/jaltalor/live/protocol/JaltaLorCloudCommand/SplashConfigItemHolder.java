/*
 * Holds one SSplashConfigItem in a public field, so a callee can set or replace it for the caller.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class SplashConfigItemHolder {
	public SSplashConfigItem splashConfigItem;

	public SplashConfigItemHolder() {
	}

	public SplashConfigItemHolder(SSplashConfigItem splashConfigItem) {
		this.splashConfigItem = splashConfigItem;
	}
}
