/*
 * Carries a version number, a card list, an action list and a score-freeze flag, and encodes them
 * as JCE tags 0 to 3. The two lists are decoded with static one-element prototype lists that are
 * filled once in the static block.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Pk卡片数据
 */
public final class SPkCardStatusInfo extends JceStruct
{
	/**
	 * Every instance shares these caches, and only readFrom uses them, to tell the stream the
	 * element type of each list.
	 */
	static ArrayList<SAnchorPkCompetePkCardItem> cache_cards;
	static ArrayList<SAnchorPkCompetePkCardAction> cache_actions;

	//版本号
	public int ver = 0;
	//卡片列表
	@Nullable
	public ArrayList<SAnchorPkCompetePkCardItem> cards = null;
	//动作列表
	@Nullable
	public ArrayList<SAnchorPkCompetePkCardAction> actions = null;
	//分数冻结状态
	public int freeze_score = 0;

	public SPkCardStatusInfo()
	{
	}

	public SPkCardStatusInfo(int ver)
	{
		this.ver = ver;
	}

	public SPkCardStatusInfo(int ver, ArrayList<SAnchorPkCompetePkCardItem> cards)
	{
		this.ver = ver;
		this.cards = cards;
	}

	public SPkCardStatusInfo(int ver, ArrayList<SAnchorPkCompetePkCardItem> cards,
			ArrayList<SAnchorPkCompetePkCardAction> actions)
	{
		this.ver = ver;
		this.cards = cards;
		this.actions = actions;
	}

	public SPkCardStatusInfo(int ver, ArrayList<SAnchorPkCompetePkCardItem> cards,
			ArrayList<SAnchorPkCompetePkCardAction> actions, int freeze_score)
	{
		this.ver = ver;
		this.cards = cards;
		this.actions = actions;
		this.freeze_score = freeze_score;
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		ver = _is.read(ver, 0, false);
		cards = _is.read(cache_cards, 1, false);
		actions = _is.read(cache_actions, 2, false);
		freeze_score = _is.read(freeze_score, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(ver, 0);
		// Null lists are not written, so tags 1 and 2 can be absent from the output.
		if (null != cards)
		{
			_os.write(cards, 1);
		}
		if (null != actions)
		{
			_os.write(actions, 2);
		}
		_os.write(freeze_score, 3);
	}

	static
	{
		// Each prototype list gets one element because generic type arguments are erased at run
		// time, so an empty list would tell the stream nothing about the element type.
		cache_cards = new ArrayList<>();
		cache_cards.add(new SAnchorPkCompetePkCardItem());
		cache_actions = new ArrayList<>();
		cache_actions.add(new SAnchorPkCompetePkCardAction());
	}

	private static final long serialVersionUID = 0L;
}
