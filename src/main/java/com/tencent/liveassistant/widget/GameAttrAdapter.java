/*
 * Backs a list of game attributes in which each row shows a name, an icon and a selected or
 * unselected status icon, and a tap on a row toggles it. Selection is stored inverted: selectedIds
 * holds the ids the user has turned off, so any attribute not in that list shows as selected. The
 * one attribute whose id equals GameAccountChooseActivity.autoGuessAttrId ignores that list and
 * follows the selectAll flag instead. getView reads this state through isItemSelected, while
 * onClick writes it back and flips the tapped row's icon in place.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.GameAccountChooseActivity;
import com.tencent.liveassistant.data.GameAttrInfo;

import java.util.ArrayList;

public class GameAttrAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private ArrayList<GameAttrInfo> attrs = new ArrayList<>();
    /**
     * Ids of attributes shown as unselected; being in this list means off. getSelectedIds hands
     * out this same list, and setSelectedIds may replace it with the caller's list.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Selection state of the auto-guess attribute only; every other row ignores it.
     */
    private boolean selectAll = false;

    public GameAttrAdapter(Context context) {
        this.context = context;
    }

    public void addAttr(GameAttrInfo attr) {
        attrs.add(attr);
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Scans in order and stops at the first attribute whose id matches the auto-guess id; an empty
     * list gives false.
     */
    public boolean hasAllAttr() {
        boolean hasAll = false;
        for (GameAttrInfo attr : attrs) {
            if (isAllAttrId(attr.attr_id)) {
                hasAll = true;
                break;
            }
        }
        return hasAll;
    }

    @Override
    public int getCount() {
        return attrs.size();
    }

    @Override
    public Object getItem(int position) {
        return attrs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AttrViewHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.game_detail_item, null);

            holder = new AttrViewHolder((SimpleDraweeView) convertView.findViewById(R.id.image)
                    , (TextView) convertView.findViewById(R.id.text),
                    (ImageView) convertView.findViewById(R.id.status));

            convertView.setTag(holder);
            // One adapter instance listens to every row; the holder stored in the row's tag tells
            // onClick which attribute was tapped.
            convertView.setOnClickListener(this);

        } else {

            holder = (AttrViewHolder) convertView.getTag();
        }

        // The holder is rewritten on every bind because a recycled row still carries the previous
        // attribute's id and selected flag.
        holder.attrId = attrs.get(position).attr_id;
        holder.nameView.setText(attrs.get(position).attr_name);
        holder.iconView.setImageURI(attrs.get(position).attr_icon_url);

        if (!isItemSelected(position)) {
            holder.statusView.setImageResource(R.drawable.un_selected);
            holder.selected = false;
        } else {
            holder.statusView.setImageResource(R.drawable.select);
            holder.selected = true;
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is a row root, whose tag getView set to its holder.
        AttrViewHolder holder = (AttrViewHolder) v.getTag();
        if (holder.selected) {
            holder.selected = false;
            holder.statusView.setImageResource(R.drawable.un_selected);
            // Turning off a normal attribute records its id as excluded; turning off the
            // auto-guess row clears selectAll, which refreshes the whole list.
            if (!isAllAttrId(holder.attrId)) {
                if (selectedIds != null)
                    selectedIds.add(holder.attrId);
            } else {
                setSelectAll(false);
            }
        } else {
            holder.selected = true;
            holder.statusView.setImageResource(R.drawable.select);

            // Turning a normal attribute on drops its id from the exclusion list; only the
            // auto-guess path refreshes the list, other taps just change this row's icon.
            if (!isAllAttrId(holder.attrId)) {
                removeSelectedId(holder.attrId);
            } else {
                setSelectAll(true);
            }
        }
    }

    private void removeSelectedId(int id) {
        if (selectedIds == null) {
            return;
        }
        for (int i = 0; i < selectedIds.size(); ++i) {
            // The Integer from the list is unboxed here, so ids compare by value rather than by
            // reference.
            if (selectedIds.get(i) == id) {
                selectedIds.remove(i);
            }
        }
    }

    private boolean isItemSelected(int position) {
        if (attrs == null) {
            return true;
        }
        GameAttrInfo item = attrs.get(position);
        boolean isSelect = true;
        // Example: with selectedIds holding 3, an attribute with id 3 shows unselected, one with
        // id 5 shows selected, and the auto-guess row shows whatever selectAll holds.
        if (isAllAttrId(item.attr_id)) {
            isSelect = selectAll;
        } else {
            for (int i = 0; i < selectedIds.size(); ++i) {
                if (item.attr_id == selectedIds.get(i)) {
                    isSelect = false;
                    break;
                }
            }
        }
        return isSelect;
    }


    private static class AttrViewHolder {
        protected TextView nameView;
        protected SimpleDraweeView iconView;
        protected ImageView statusView;

        protected int attrId;
        protected boolean selected = false;

        public AttrViewHolder(SimpleDraweeView img, TextView text, ImageView status) {
            this.nameView = text;
            this.iconView = img;
            this.statusView = status;
        }
    }

    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        // Null empties the current list in place, which also empties any list obtained earlier
        // from getSelectedIds; a non-null list is adopted itself as the adapter's state.
        if (selectedIds == null) {
            this.selectedIds.clear();
        } else {
            this.selectedIds = selectedIds;
        }

        notifyDataSetChanged();
    }

    /**
     * The given list becomes the adapter's storage, so later addAttr calls append to it.
     */
    public GameAttrAdapter(Context context, ArrayList<GameAttrInfo> attrs) {
        this.context = context;
        this.attrs = attrs;
    }

    public void setSelectAll(boolean isSelectAll) {
        selectAll = isSelectAll;
        notifyDataSetChanged();
    }

    public boolean getSelectAll() {
        return selectAll;
    }

    private boolean isAllAttrId(int attrId) {
        return attrId == GameAccountChooseActivity.autoGuessAttrId;
    }
}
