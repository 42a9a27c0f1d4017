/*
 * Integer constants that mark a game as a first-level or second-level type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import java.io.Serializable;

public final class GameInfoKind implements Serializable
{
	//游戏一级类型
	public static final int FIRST = 1;
	//游戏二级类型
	public static final int SECOND = 2;
}
