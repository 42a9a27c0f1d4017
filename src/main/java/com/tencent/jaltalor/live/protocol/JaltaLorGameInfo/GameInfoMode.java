/*
 * Holds one integer mode constant, the default value zero.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import java.io.Serializable;

public final class GameInfoMode implements Serializable
{
	//默认取值
	public static final int DEFAULT = 0;
}
