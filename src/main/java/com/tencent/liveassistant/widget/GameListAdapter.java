/*
 * Shows games as RecyclerView rows with a name and an icon, and marks the one whose gameAppId
 * matches selectedAppId as selected. setGameList swaps in new data but skips the full refresh when
 * the rows' content and the selection are unchanged. A tap on a row or its check box makes that
 * game the selection, redraws the list and reports the game to the registered OnGameClickListener.
 * Row positions travel from onBindViewHolder to onClick through view tags.
 */
package com.tencent.liveassistant.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.databinding.GameItemBinding;
import app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import app.media.LiveLog;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "GameListAdapter";
    private List<GameInfo> games = new ArrayList<>();
    private OnGameClickListener listener;

    /**
     * Selection is kept by app id rather than by position, so it follows the game when a new list
     * reorders rows.
     */
    private String selectedAppId = null;

    /**
     * Null input is ignored. The new list is stored even when no refresh follows, so later binds
     * read the new objects; for example, passing the same three games in the same order with the
     * same selectAppId only logs.
     */
    public synchronized void setGameList(List<GameInfo> gameInfos, String selectAppId) {
        if (gameInfos != null) {
            boolean isSameGames = isSameGameList(games, gameInfos);
            games = gameInfos;
            if (isSameGames && EmptyUtil.isEqualString(selectedAppId, selectAppId)) {
                LiveLog.debug(TAG, "setGameList no  need update ");
            } else {
                LiveLog.debug(TAG, "setGameList need update ");
                selectedAppId = selectAppId;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameViewHolder) {
            GameInfo gameInfo = games.get(position);
            GameViewHolder holderInner = (GameViewHolder) holder;
            holderInner.binding.nameText.setText(gameInfo.gameName);
            holderInner.binding.iconImage.setImageURI(gameInfo.iconUrl);
            // The row and its check box both carry the bound position, which onClick uses to find
            // the game.
            holderInner.binding.getRoot().setTag(position);
            holderInner.binding.getRoot().setOnClickListener(this);
            holderInner.binding.selectBox.setOnClickListener(this);
            holderInner.binding.selectBox.setTag(position);
            // Each branch sets the check state, visibility and background because rows are
            // recycled; INVISIBLE keeps the box's space so unselected rows stay the same width as
            // the selected one.
            if (EmptyUtil.isEqualString(selectedAppId, gameInfo.gameAppId)) {
                holderInner.binding.selectBox.setChecked(true);
                holderInner.binding.selectBox.setVisibility(View.VISIBLE);
                holderInner.binding.itemLayout.setBackgroundResource(R.drawable.bg_shape_game_item_background_selected);
            } else {
                holderInner.binding.selectBox.setChecked(false);
                holderInner.binding.selectBox.setVisibility(View.INVISIBLE);
                holderInner.binding.itemLayout.setBackgroundResource(R.drawable.bg_shape_game_item_background_normal);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only views with these two ids react. The tag holds the position from the last bind, so
        // it is checked against the current list size before use.
        if (id == R.id.game_check || id == R.id.game_icon_layout) {
            int index = (int) v.getTag();
            if (index >= 0 && index < games.size()) {
                GameInfo gameInfo = games.get(index);
                // Selection and redraw happen before the listener runs, so the listener sees the
                // adapter already updated.
                selectedAppId = gameInfo.gameAppId;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onGameClick(v, gameInfo);
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        GameItemBinding gameItemBinding = DataBindingUtil.inflate(inflater, R.layout.game_item_view, parent, false);
        GameViewHolder holder = new GameViewHolder(gameItemBinding.getRoot());
        holder.binding = gameItemBinding;
        return holder;
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {
        GameItemBinding binding;

        GameViewHolder(View itemView) {
            super(itemView);
        }

    }

    public void setOnGameClickListener(OnGameClickListener listener) {
        this.listener = listener;
    }

    public interface OnGameClickListener {
        void onGameClick(View v, GameInfo gameInfo);
    }

    private boolean isSameGameList(List<GameInfo> oldGamelist, List<GameInfo> newGameList) {
        int oldCount = oldGamelist.size();
        int newCount = newGameList.size();

        // An empty new list never counts as the same, so setting an empty list always refreshes,
        // as does any change in count.
        if (newCount <= 0 || newCount != oldCount) {
            return false;
        }
        for (int i = 0; i < newCount; i++) {
            GameInfo oldInfo = oldGamelist.get(i);
            GameInfo newInfo = newGameList.get(i);
            // Rows are compared pairwise by index on app id, icon and name only; a change in any
            // other field does not trigger a refresh, and a reordered list counts as different.
            if (EmptyUtil.isEqualString(oldInfo.gameAppId, newInfo.gameAppId) && EmptyUtil.isEqualString(oldInfo.iconUrl, newInfo.iconUrl) && EmptyUtil.isEqualString(oldInfo.gameName, newInfo.gameName)) {
                // need do nothing
            } else {
                // find diff
                LiveLog.debug(TAG, "isSameGameListInUi false i=" + i);
                return false;
            }
        }

        return true;
    }
}
