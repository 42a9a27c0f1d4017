/*
 * Lists bound game accounts, QQ or WeChat by bindType, followed by one trailing row with add
 * buttons, choosing each row's layout from the entry's own viewType. setAccounts rebuilds the
 * list, appends the add entry and restores the selection from the first account flagged isUsed.
 * editMode switches account rows between single selection, where a tap toggles the selection and
 * rewrites the isUsed flags, and edit mode, where only the icon reacts and shows a delete image.
 * Clicks reach OnItemActionListener with positions read from view tags, while rebind taps go
 * through a separate listener that reads bindType from its tag.
 */
package com.tencent.liveassistant.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.GameAccountManager;
import com.tencent.liveassistant.data.GameAccountInfo;
import app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import app.media.LiveLog;

public class GameQQListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "GameQQListAdapter";

    public static final int VIEW_TYPE_ACCOUNT = 0;
    public static final int VIEW_TYPE_ADD = 1;

    public interface OnItemActionListener {

        //viewType表示点击的是QQ列表项(0)还是添加QQ按钮(1)
        //id表示被点击控件的id
        void onItemClick(View view, int position, int viewType, int id, boolean isEdit);

        void onRebindClick(int bindType);
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once at construction; it decides which group of view fields below is looked up, and
         * the other group stays null.
         */
        int viewType;

        View divider;
        TextView qqInfoText;

        //当已绑定QQ或微信时使用
        ImageView logoIcon;
        TextView bindInfoText;
        //选择状态图标，编辑模式下为删除按钮
        ImageView selectIcon;

        //添加账号项使用
        TextView addQqButton;
        TextView addWxButton;
        TextView qqHintText;
        TextView wxHintText;

        public AccountViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_ACCOUNT) {
                selectIcon = itemView.findViewById(R.id.img_select_status);
                qqInfoText = itemView.findViewById(R.id.txt_qq_info);
                logoIcon = itemView.findViewById(R.id.img_logo);
                bindInfoText = itemView.findViewById(R.id.txt_bind_info);
            } else {
                addQqButton = itemView.findViewById(R.id.btn_add_qq);
                addWxButton = itemView.findViewById(R.id.btn_add_wx);
                qqHintText = itemView.findViewById(R.id.bind_hint);
                wxHintText = itemView.findViewById(R.id.bind_hint_wx);

                divider = itemView.findViewById(R.id.line);
            }
        }


    }

    private OnItemActionListener listener;

    private List<GameAccountInfo> accounts = new ArrayList<>();
    /**
     * Index of the selected account row, or -1 when none is selected.
     */
    private int selectedPosition = -1;

    /**
     * 0 is selection mode; onBindViewHolder and onClick treat any other value as edit mode.
     */
    private int editMode = 0;
    /**
     * Shown above the add buttons; an empty value hides the hint view.
     */
    private CharSequence hintText = "";

    private boolean addButtonsHidden = false;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return accounts != null ? accounts.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry carries its own view type, so the trailing entry made in setAccounts gets the
        // add layout.
        return accounts.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position < accounts.size()) {
            GameAccountInfo account = accounts.get(position);
            if (account != null) {
                AccountViewHolder holderInner = (AccountViewHolder) holder;
                if (holderInner.viewType == VIEW_TYPE_ACCOUNT) {
                    // In selection mode both the whole row and the icon toggle selection; in edit
                    // mode the row's click is removed so only the delete icon reacts.
                    if (editMode == 0) {
                        holderInner.selectIcon.setImageResource((selectedPosition == position) ? R.drawable.select : R.drawable.icon_unselected);
                        holderInner.itemView.setOnClickListener(this);
                        holderInner.itemView.setTag(position);
                        holderInner.selectIcon.setOnClickListener(this);
                        holderInner.selectIcon.setTag(position);
                    } else {
                        holderInner.itemView.setOnClickListener(null);
                        holderInner.selectIcon.setOnClickListener(this);
                        holderInner.selectIcon.setTag(position);
                        holderInner.selectIcon.setImageResource(R.drawable.icon_delete);

                    }

                    StringBuilder infoBuilder = new StringBuilder();
                    // bindType 0 shows the QQ logo and nickname with uin, so nickName "Ann" with
                    // bindUin 10001 gives "Ann (10001)"; any other bindType shows the WeChat logo
                    // and the nickname alone.
                    if (account.bindType == 0) {
                        holderInner.logoIcon.setImageResource(R.drawable.icon_qq);
                        infoBuilder.append(account.nickName).append(" (").append(account.bindUin).append(")");
                    } else {
                        holderInner.logoIcon.setImageResource(R.drawable.icon_wx);
                        infoBuilder.append(account.nickName);
                    }
                    holderInner.qqInfoText.setText(infoBuilder.toString());

                    boolean needShowRebind = false;
                    // A non-empty tip marks the binding as needing attention; only then are the
                    // tip and its rebind click shown, otherwise the view is GONE and its click
                    // removed so a recycled row keeps no old handler.
                    String tips = GameAccountManager.getGameBindTips(account.bindAuthorizedTime
                            , account.bindType
                            , account.bindOpenId
                            , account.bindAccessToken
                            , account.bindUid);


                    if (!EmptyUtil.isNullOrNullString(tips)) {
                        needShowRebind = true;
                        holderInner.bindInfoText.setText(tips);
                    }
                    if (needShowRebind) {
                        holderInner.bindInfoText.setOnClickListener(rebindClickListener);
                        holderInner.bindInfoText.setVisibility(View.VISIBLE);
                    } else {
                        holderInner.bindInfoText.setOnClickListener(null);
                        holderInner.bindInfoText.setVisibility(View.GONE);
                    }
                    // The tag holds bindType, not a position, because rebindClickListener passes
                    // it straight to onRebindClick.
                    holderInner.bindInfoText.setTag(account.bindType);
                } else {
                    if (TextUtils.isEmpty(hintText)) {
                        holderInner.qqHintText.setVisibility(View.GONE);
                    } else {
                        holderInner.qqHintText.setVisibility(View.VISIBLE);
                        holderInner.qqHintText.setText(hintText);
                    }
                    holderInner.addQqButton.setOnClickListener(this);
                    holderInner.addWxButton.setOnClickListener(this);
                    holderInner.addQqButton.setTag(position);
                    holderInner.addWxButton.setTag(position);
                    // Hiding keeps the QQ add button but removes the WeChat button and the
                    // divider, showing the WeChat hint in their place.
                    if (addButtonsHidden) {
                        holderInner.addWxButton.setVisibility(View.GONE);
                        holderInner.divider.setVisibility(View.GONE);
                        holderInner.wxHintText.setVisibility(View.VISIBLE);
                    } else {
                        holderInner.addWxButton.setVisibility(View.VISIBLE);
                        holderInner.divider.setVisibility(View.VISIBLE);
                        holderInner.wxHintText.setVisibility(View.GONE);
                    }
                }
            } else {
                LiveLog.warn(TAG, "onBindViewHolder,  data null for position ", position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every view wired to this listener carries its adapter position as an Integer tag.
        int position = (int) v.getTag();
        if (position >= 0 && position < accounts.size()) {
            int viewType = GameQQListAdapter.VIEW_TYPE_ACCOUNT;
            if (position >= 0 && position < accounts.size()) {
                viewType = accounts.get(position).viewType;
            }
            if (viewType == VIEW_TYPE_ACCOUNT && editMode == 0) {
                // Tapping the row that is already selected clears the selection to -1; tapping any
                // other account row moves it there.
                if (selectedPosition == position && -1 != selectedPosition) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                //设置新的选择,并且去掉除此之外的所有selected
                for (int i = 0; i < accounts.size() - 1; i++) {//第accounts.size()个为添加qq位是VIEW_TYPE_ADD类型
                    if (i == selectedPosition) {
                        accounts.get(i).isUsed = true;
                    } else {
                        accounts.get(i).isUsed = false;
                    }
                }

                // Reports selectedPosition rather than the tapped position, so a deselect reaches
                // the listener as -1 with isEdit false.
                listener.onItemClick(v, selectedPosition, viewType, v.getId(), false);
            } else {
                // Add-row buttons in any mode and delete icons in edit mode report their own
                // position with isEdit true; the view id tells which control was hit.
                listener.onItemClick(v, position, viewType, v.getId(), true);
            }
            // A full refresh is needed because the previously selected row's icon changes too.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_ACCOUNT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_qq_list_item_view, parent, false);
            return new AccountViewHolder(view, viewType);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_qq_item_view, parent, false);
            return new AccountViewHolder(view, viewType);
        }
    }

    /**
     * Copies the entries into the adapter's own list and appends one add entry, so right after
     * this call the count is the input size plus one; with isUsed false, true, true the selection
     * is restored to 1.
     */
    public void setAccounts(List<GameAccountInfo> list) {
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        accounts.clear();
        accounts.addAll(list);
        GameAccountInfo info = new GameAccountInfo(VIEW_TYPE_ADD);
        accounts.add(info);
        // Recover the selected state
        selectedPosition = -1;
        // The list holds at least the add entry at this point, so this check passes.
        if (!EmptyUtil.isEmptyCollection(accounts)) {
            for (int i = 0, size = accounts.size(); i < size; i++) {
                if (accounts.get(i).isUsed) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    private View.OnClickListener rebindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                if(v.getTag() instanceof Integer) {
                    int type = (int) v.getTag();
                    listener.onRebindClick(type);
                } else {
                    LiveLog.warn(TAG, "onRebindClickListener tag == null");
                }
            }
        }
    };

    /**
     * Only stores the mode; rows show it after the caller refreshes the adapter, since no refresh
     * is triggered here.
     */
    public void setEditMode(int mode) {
        editMode = mode;
    }

    public void setHintText(CharSequence text) {
        hintText = text;
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener l) {
        listener = l;
    }

    public int getEditMode() {
        return editMode;
    }

    /**
     * Takes effect at the next bind of the add row; this setter triggers no refresh.
     */
    public void setAddButtonsHidden(boolean addButtonsHidden) {
        this.addButtonsHidden = addButtonsHidden;
    }
}
