/*
 * Plain holder of two public maps that are both created empty, so a fresh instance needs no null
 * check before lookup.
 */
package com.tencent.liveassistant.data;

import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfoExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 游戏账号绑定信息：游戏 id 到已绑定账号列表，以及每个游戏的扩展信息
 */
public class BindInfoRsp {
    public Map<String, ArrayList<GameAccountInfo>> map = new HashMap<>();
    public Map<String, SGameBindInfoExt> extMap = new HashMap<>();
}
