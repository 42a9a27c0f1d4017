/*
 * Integer codes for the level of a game-info query: zero when no query is made, then first-level
 * and second-level categories.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import java.io.Serializable;

public final class GameInfoCode implements Serializable
{
	//非查询情况使用
	public static final int NONE = 0;
	//一级分类
	public static final int FIRST = 1;
	//二级分类
	public static final int SECOND = 2;
}
