/*
 * Game statistics record with seven fields under JCE tags 0 to 6: a team name, a fight count, a
 * win rate, a favourite hero, a kda value, a list of SCompletion entries and a game name. Each
 * SCompletion itself holds a list of SCompletionDetail, so decoding this struct goes three levels
 * deep through each type's readFrom. writeTo emits tags in ascending order, skipping any null
 * string or list, so a reader sees those tags as absent. The static cache list gives the reader
 * the element type of the nested list.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameAchieve extends JceStruct {

	private static final long serialVersionUID = 0L;

	/**
	 * It shares the prototype pattern of SCompletion: one default element gives the reader the
	 * list's element type, and it is never returned as the decoded value.
	 */
	static ArrayList<SCompletion> cache_vec_completion = new ArrayList<>();

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.team_name = inputStream.readString(0, false);
		this.fight_times = inputStream.read(this.fight_times, 1, false);
		// win_rate is read and written as a long and kda as a double, so both sides must use those
		// same wire types on tags 2 and 4.
		this.win_rate = inputStream.read(this.win_rate, 2, false);
		this.favorite_hero = inputStream.readString(3, false);
		this.kda = inputStream.read(this.kda, 4, false);
		// The decoded list replaces vec_completion entirely; any earlier list on this object is
		// dropped.
		this.vec_completion = (ArrayList) inputStream.read((Object) cache_vec_completion, 5, false);
		this.game_name = inputStream.readString(6, false);
	}

	static {
		// Filled once when the class loads; removing this element would leave the reader with no
		// element type for tag 5.
		SCompletion completion = new SCompletion();
		cache_vec_completion.add(completion);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		if (this.team_name != null) {
			outputStream.write(this.team_name, 0);
		}
		// Numeric fields are written unconditionally, so a reader of this output always finds tags
		// 1, 2 and 4 even when they are zero.
		outputStream.write(this.fight_times, 1);
		outputStream.write(this.win_rate, 2);
		if (this.favorite_hero != null) {
			outputStream.write(this.favorite_hero, 3);
		}
		outputStream.write(this.kda, 4);
		if (this.vec_completion != null) {
			outputStream.write(this.vec_completion, 5);
		}
		if (this.game_name != null) {
			outputStream.write(this.game_name, 6);
		}
	}

	@Nullable
	public String team_name = "";

	public int fight_times = 0;

	public long win_rate = 0;

	@Nullable
	public String favorite_hero = "";

	public double kda = 0;

	/**
	 * Starts as null rather than an empty list, so a default-built instance writes no tag 5 at
	 * all.
	 */
	@Nullable
	public ArrayList<SCompletion> vec_completion = null;

	@Nullable
	public String game_name = "";

	public SGameAchieve() {

	}

	public SGameAchieve(String team_name) {

		this.team_name = team_name;

	}

	public SGameAchieve(String team_name, int fight_times) {

		this.team_name = team_name;
		this.fight_times = fight_times;

	}

	public SGameAchieve(String team_name, int fight_times, long win_rate) {

		this.team_name = team_name;
		this.fight_times = fight_times;
		this.win_rate = win_rate;

	}

	public SGameAchieve(String team_name, int fight_times, long win_rate, String favorite_hero) {

		this.team_name = team_name;
		this.fight_times = fight_times;
		this.win_rate = win_rate;
		this.favorite_hero = favorite_hero;

	}

	public SGameAchieve(String team_name, int fight_times, long win_rate, String favorite_hero, double kda) {

		this.team_name = team_name;
		this.fight_times = fight_times;
		this.win_rate = win_rate;
		this.favorite_hero = favorite_hero;
		this.kda = kda;

	}

	public SGameAchieve(String team_name, int fight_times, long win_rate, String favorite_hero, double kda, ArrayList<SCompletion> vec_completion) {

		this.team_name = team_name;
		this.fight_times = fight_times;
		this.win_rate = win_rate;
		this.favorite_hero = favorite_hero;
		this.kda = kda;
		this.vec_completion = vec_completion;

	}

	/**
	 * Each shorter constructor sets a leading run of these fields in tag order; this one sets all
	 * seven.
	 */
	public SGameAchieve(String team_name, int fight_times, long win_rate, String favorite_hero, double kda, ArrayList<SCompletion> vec_completion, String game_name) {

		this.team_name = team_name;
		this.fight_times = fight_times;
		this.win_rate = win_rate;
		this.favorite_hero = favorite_hero;
		this.kda = kda;
		this.vec_completion = vec_completion;
		this.game_name = game_name;

	}
}
